package app.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Layout wrapper that can optionally intercept touches for a short duration.
 *
 * Typical usage:
 * <pre>{@code
 * TouchBlockerView overlay = new TouchBlockerView(context);
 * overlay.setInterceptTimer(3000);
 * // Touches are consumed until the intercept timer ends.
 * }</pre>
 */
public class TouchBlockerView extends FrameLayout {
    /**
     * When true, this view both steals touches from its children and consumes them itself,
     * blocking everything beneath.
     */
    public boolean intercepting = false;

    public TouchBlockerView(@NonNull Context context) {
        super(context);
    }

    /**
     * @see android.view.View#dispatchTouchEvent(MotionEvent)
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * @see android.view.ViewGroup#onInterceptTouchEvent(MotionEvent)
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.intercepting;
    }

    /**
     * @see android.view.View#onTouchEvent(MotionEvent)
     */
    public boolean onTouchEvent(MotionEvent event) {
        return intercepting;
    }

    /**
     * Enables interception with no timer, so it stays on until setInterceptTimer's reset runs.
     */
    public void enableIntercept() {
        intercepting = true;
    }

    private void resetIntercept() {
        intercepting = false;
    }

    /**
     * Start intercepting touches and schedule the intercept to end after the provided
     * duration.
     *
     * @param intervalMs time in milliseconds before touches are allowed again
     */
    public void setInterceptTimer(long intervalMs) {
        this.intercepting = true;
        // Pending resets are never cancelled, so overlapping timers end interception at the
        // earliest expiry.
        postDelayed(() -> {
            resetIntercept();
        }, intervalMs);
    }
}
