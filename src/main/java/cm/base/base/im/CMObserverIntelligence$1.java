package cm.base.base.im;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Owner-bound observer whose pause-while-finishing and destroy branches both remove it from the
 * lifecycle and return.
 */
public class CMObserverIntelligence$1 implements LifecycleEventObserver {
    public LifecycleOwner lifecycleOwner;

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (Lifecycle.Event.ON_PAUSE.equals(event) && this.lifecycleOwner instanceof Activity && ((Activity) this.lifecycleOwner).isFinishing()) {
            // Stop observing once the activity is finishing.
            source.getLifecycle().removeObserver(this);
            return;
        }
        if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            source.getLifecycle().removeObserver(this);
        }
    }
}
