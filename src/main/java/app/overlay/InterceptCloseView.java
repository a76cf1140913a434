package app.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.stats.DisplayUtil;
import cm.mediation.R;

/**
 * Captures touch events and shows a close button once a configured delay elapses.
 */
public class InterceptCloseView extends FrameLayout {

    /**
     * Static, so changing it affects every instance, including delays already scheduled only if
     * set before posting.
     */
    public static long interceptDurationMs = 6000L;
    /**
     * While true, child views get no touches because onInterceptTouchEvent steals them.
     */
    public boolean intercepting = false;
    public ImageView closeButton = null;

    public InterceptCloseView(@NonNull Context context) {
        super(context);
    }

    /**
     * Lazily create the in-view close button so it can be added once requested.
     *
     * Typical usage:
     * <pre>{@code
     * interceptCloseView.ensureCloseButton();
     * interceptCloseView.setIntercept(true);
     * }</pre>
     *
     * Edge-case handling:
     * <ul>
     *   <li>Repeated calls are no-ops once the button has been created.</li>
     *   <li>Sets default size and margins, and starts hidden so it can be revealed later.</li>
     * </ul>
     */
    public void ensureCloseButton() {
        // Makes the method idempotent, so the button is added to the layout only once.
        if (closeButton != null) {
            return;
        }
        closeButton = new ImageView(getContext());
        addView(closeButton);
        // Non-null because addView has just assigned FrameLayout default params.
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
        closeParams.width = DisplayUtil.dpToPx(getContext(), 30.0f);
        closeParams.height = DisplayUtil.dpToPx(getContext(), (float) 30.0f);
        // This is Gravity.TOP | Gravity.END, which pins the button to the top-right corner in
        // left-to-right layouts.
        closeParams.gravity = 8388661;
        closeParams.topMargin = DisplayUtil.dpToPx(getContext(), 10.0f);
        closeParams.rightMargin = DisplayUtil.dpToPx(getContext(), 10.0f);
        closeButton.setBackgroundResource(R.drawable.a);
        // Hidden until setIntercept reveals it, so onTouchEvent ignores taps before then.
        closeButton.setVisibility(View.GONE);
    }

    /**
     * Check whether a touch point falls inside a target view's screen bounds.
     *
     * @param target view whose on-screen rectangle is tested
     * @param event motion event containing raw screen coordinates
     * @return {@code true} when the touch is inside the target bounds
     */
    public final boolean isTouchInside(View target, MotionEvent event) {
        int[] location = new int[2];
        target.getLocationOnScreen(location);

        // Builds screen-space bounds to compare with the raw coordinates, which are also
        // screen-relative. For example, a 30px button at (100, 50) covers x 100–130 and y 50–80.
        Rect rect = new Rect(location[0], location[1], location[0] + target.getWidth(), location[1] + target.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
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
        // Once this returns true for a gesture, later events of that gesture go to this view's
        // onTouchEvent.
        return this.intercepting;
    }

    /**
     * Finishes the host activity when the user releases a touch on the visible close icon.
     *
     * @return {@link #intercepting}
     * @see android.view.View#onTouchEvent(MotionEvent)
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on the release, so a press that starts on the button and ends elsewhere does
        // not finish the activity.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            // The cast below assumes the button's context is an Activity, because it was created
            // with this view's context.
            if (closeButton != null && closeButton.getVisibility()==View.VISIBLE &&  isTouchInside(closeButton, event)) {
                ((Activity) closeButton.getContext()).finish();
            }
        }
        // Returning true here keeps consuming the gesture while intercepting.
        return this.intercepting;
    }

    private void showCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    private void resetIntercept() {
        intercepting = false;
    }

    /**
     * Start intercepting touches and show the close button, either after
     * {@link #interceptDurationMs} when {@code isVisible} is true, or immediately otherwise.
     */
    public void setIntercept(boolean isVisible) {
        // Interception starts immediately in both branches; only the button reveal is delayed.
        this.intercepting = true;
        if (isVisible) {
            // The delayed runnable still runs after interception is reset, and showCloseButton
            // checks for null in case ensureCloseButton was never called.
            postDelayed(() -> {
                showCloseButton();
            }, interceptDurationMs);
        } else {
            if (closeButton != null) {
                closeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Start intercepting touches and disable interception again after the given delay.
     *
     * @param intervalMs delay before disabling interception
     */
    public void setInterceptTimer(long intervalMs) {
        // Each call posts another reset; an earlier timer can end interception before a later
        // call's interval elapses.
        this.intercepting = true;
        postDelayed(() -> {
            resetIntercept();
        }, intervalMs);
    }
}
