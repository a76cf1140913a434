package cm.logic.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import framework.app.core.AliveManager;

/**
 * Manifest-registered receiver. Any broadcast it receives counts as a "static" wake.
 */
public class AliveStaticReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AliveManager.onWake("static",null);
        AliveManager.refresh();
    }
}
