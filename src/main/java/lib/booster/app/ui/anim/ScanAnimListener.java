package lib.booster.app.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import app.booster.BoosterCallback;
import app.clean.model.group.GroupItem;
import app.cleaner.type.CleanCategory;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.anim.ScanAnimActivity;
import com.quameza.app.main.battery.BatteryResultActivity;
import com.quameza.app.main.network.NetWorkResultActivity;

/**
 * When the scan animation ends, opens the next screen of its type (3 battery and 6 network: their
 * result lists; 2 cool: the course animation) and closes the scan screen. The battery list shows
 * what the scan found, so it opens once the scan has ended too.
 */
public class ScanAnimListener extends AnimatorListenerAdapter implements BoosterCallback {
    private final ScanAnimActivity activity;
    /**
     * Both flags start false. Each callback sets its own flag and then tries next.
     */
    private boolean animationEnded, scanComplete;

    public ScanAnimListener(ScanAnimActivity activity) {
        this.activity = activity;
        ScanAnimActivity.getPresenter(activity).addListener(this, activity);
    }

    @Override
    public void onBoosterItemDetected(GroupItem data) {
    }

    @Override
    public void onScanComplete() {
        scanComplete = true;
        next();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animationEnded = true;
        next();
    }

    private void next() {
        // Every type waits for the animation to end; only type 3 also waits for the scan to
        // complete.
        if (!animationEnded || (ScanAnimActivity.getCourseAnimType(activity) == 3 && !scanComplete)) {
            return;
        }
        // A screen already destroyed opens nothing.
        if (!ScanAnimActivity.checkState(activity, Lifecycle.State.CREATED.ordinal())) {
            return;
        }
        Activity host = ScanAnimActivity.getActivity(activity);
        // A type other than 3, 2 or 6 opens nothing but still closes the scan screen.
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
        // The scan screen is closed after the next screen has been started.
        host.finish();
    }
}
