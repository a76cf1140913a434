package lib.booster.app.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import app.cleaner.type.CleanCategory;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.anim.ScanAnimActivity;
import com.quameza.app.main.battery.BatteryResultActivity;

/**
 * When the scan animation ends, opens the next screen of its type (3 battery: the battery result
 * list; 2 cool and 6 network: the course animation) and closes the scan screen.
 */
public class ScanAnimListener extends AnimatorListenerAdapter {
    private final ScanAnimActivity activity;

    public ScanAnimListener(ScanAnimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A screen already destroyed opens nothing.
        if (!ScanAnimActivity.checkState(activity, Lifecycle.State.CREATED.ordinal())) {
            return;
        }
        Activity host = ScanAnimActivity.getActivity(activity);
        switch (ScanAnimActivity.getCourseAnimType(activity)) {
            case 3:
                BatteryResultActivity.start(host, ScanAnimActivity.isResultFrom(activity));
                break;
            case 2:
                CourseAnimActivity.start(host, CleanCategory.TEMPERATURE, activity.mFrom, false, false, "");
                break;
            case 6:
                CourseAnimActivity.start(host, CleanCategory.WIFI, activity.mFrom, false, false, "");
                break;
        }
        host.finish();
    }
}
