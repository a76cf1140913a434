package cm.scene.ui.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import app.scene.alert.AlertCallback;
import app.stats.Analytics;
import app.stats.JsonUtils;
import cm.scene.utils.Bus;
import pull.scene.PullType;

/**
 * Base of the scene alerts: logs their show and click under mType and mScene, and closes on the
 * Bus event "event_close" (posted when a scene is opened). ForegroundTracker does not count it.
 */
public abstract class CMAlertBaseActivity extends AppCompatActivity {
    public String mType;
    public PullType mScene = PullType.UNKNOWN;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, so the close event can reach the alert as soon as it exists.
        Bus.INSTANCE.registerEventType(this, "event_close", new AlertCallback(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the alert comes back to the front, so alert_show can be logged
        // more than once for one alert.
        Analytics.logEvent("scene", "alert_show", data());
    }

    public void logAlertClick() {
        Analytics.logEvent("scene", "alert_click", data());
    }

    /**
     * Hands the alert's repeat extras to NotificationReceiver as its exit action, which starts the
     * repeat timer, so a closed alert is offered again as configured.
     */
    public void startRepeatTimer() {
        Bundle repeat = getIntent().getBundleExtra("repeat_extra");
        // Without repeat extras no timer is started and the alert is not offered again.
        if (repeat == null) {
            return;
        }
        Intent intent = new Intent("action_exit");
        // The package limits the broadcast to this app.
        intent.setPackage(getPackageName());
        intent.putExtra("scene", mScene.key);
        intent.putExtra("repeat_extra", repeat);
        sendBroadcast(intent);
    }

    /** The Bus "event_close" result: the alert is done. */
    public void onCallbackResult(Object result) {
        // A second close event finds the alert already finishing and does nothing.
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Show and click carry the same type and scene keys, so the two events can be matched.
     */
    private JSONObject data() {
        JSONObject data = new JSONObject();
        JsonUtils.put(data, "type", mType);
        JsonUtils.put(data, "scene", mScene.key);
        return data;
    }
}
