package lib.booster.app.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import app.cleaner.type.CleanCategory;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.anim.ScanAnimActivity;
import com.quameza.app.main.battery.BatteryResultActivity;
import com.quameza.app.main.network.NetWorkResultActivity;

/**
 * When the scan animation ends, opens the next screen of its type (3 battery and 6 network: their
 * result lists; 2 cool: the course animation) and closes the scan screen.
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
                NetWorkResultActivity.start(host, ScanAnimActivity.isResultFrom(activity));
                break;
        }
        host.finish();
    }
}
