/*
 * Receives a broadcast and does nothing; onReceive has an empty body.
 */
package com.quameza.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiveShortcutResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
