package com.quameza.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Boost overlay animation: the app icons one after another in the middle, each turning once while
 * it shrinks away. When the last one is gone the listener hears the end.
 */
public class RotateIconView extends View {
    public interface AnimListener {
        void onAnimEnd();
    }

    private static final long ICON_DURATION = 800L;
    private final List<Drawable> drawables = new ArrayList<>();
    private int index;
    private float fraction;
    private ValueAnimator animator;
    private AnimListener listener;

    public RotateIconView(Context context) {
        this(context, null);
    }

    public RotateIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableList(List<Drawable> list) {
        drawables.clear();
        if (list != null) {
            drawables.addAll(list);
        }
        index = 0;
        invalidate();
    }

    public void setAnimListener(AnimListener listener) {
        this.listener = listener;
    }

    /** Turns each icon once; with no icons the end comes at once. */
    public void beginRotate() {
        cancelRotate();
        index = 0;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ICON_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        // With n icons the run repeats n - 1 times, one 800 ms run per icon, so 3 icons take 2400
        // ms. With no icons one empty run still plays before the end.
        animator.setRepeatCount(Math.max(drawables.size() - 1, 0));
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // The flag belongs to this animator, so cancelling one run does not silence the next.
            private boolean cancelled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Each repeat moves to the next icon, and fraction starts again from 0.
                index++;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also reached on cancel. Moving index past the last icon makes onDraw draw
                // nothing.
                index = drawables.size();
                invalidate();
                // cancel also ends the animator; the flag keeps the listener from hearing an end
                // then.
                if (!cancelled && listener != null) {
                    listener.onAnimEnd();
                }
            }
        });
        animator.start();
    }

    public void cancelRotate() {
        if (animator != null) {
            // The field is cleared before cancel, so a cancelRotate called from inside the end
            // callbacks finds nothing to cancel.
            ValueAnimator a = animator;
            animator = null;
            a.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelRotate();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (index >= drawables.size()) {
            return;
        }
        Drawable d = drawables.get(index);
        // A drawable with no intrinsic size, such as a color, is drawn at half the view.
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : getWidth() / 2;
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : getHeight() / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.save();
        canvas.rotate(360f * fraction, cx, cy);
        // The icon shrinks from 1 to 0.3 while it turns. At fraction 0.5 it is at 0.65 size and
        // turned 180°.
        float scale = 1f - fraction * 0.7f;
        canvas.scale(scale, scale, cx, cy);
        d.setBounds((int) (cx - w / 2f), (int) (cy - h / 2f), (int) (cx + w / 2f), (int) (cy + h / 2f));
        d.draw(canvas);
        canvas.restore();
    }
}
