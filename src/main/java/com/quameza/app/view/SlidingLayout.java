package com.quameza.app.view;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content so that it can be swiped sideways; a swipe past a third of the
 * width finishes the activity, a shorter one springs back.
 */
public class SlidingLayout extends FrameLayout {
    public interface Callback {
        void onFinish();

        void onSlide(boolean isLeft, int offset);
    }

    private final int touchSlop;
    private Activity activity;
    private View content;
    private Callback callback;
    private float downX;
    private boolean dragging;

    public SlidingLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SlidingLayout bindActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child moves into this layout and this layout takes its place, so the
        // whole content slides. Call this once.
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
        return this;
    }

    public SlidingLayout setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float offset = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(offset);
                // isLeft is true for a leftward move; the offset is passed as a positive pixel
                // count.
                if (callback != null) callback.onSlide(offset < 0, (int) Math.abs(offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // CANCEL can finish too. At a width of 1080 px, a swipe of more than 360 px
                // finishes.
                if (Math.abs(offset) > getWidth() / 3f) {
                    if (callback != null) callback.onFinish();
                    activity.finish();
                } else {
                    // Snaps back at once, with no animation.
                    content.setTranslationX(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
