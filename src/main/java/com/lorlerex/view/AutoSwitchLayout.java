/*
 * A frame view that inflates a layout with one static image and two sliding images and plays a
 * repeated slide animation. Both sliding images move along X from 0 to a dimension-resource
 * distance over one second, using two ObjectAnimators created on the first start and reused after
 * that. Only animator A has the listener. When A ends, the images switch to their "end" drawables.
 * If the layout is still animating, either the end listener fires or, after 500 ms, the "start"
 * drawables come back and both animators play again. Set the repeat count and the end listener
 * before calling startAnimation.
 */
package com.lorlerex.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlerex.R;

public class AutoSwitchLayout extends FrameLayout {
    public ImageView staticImage;
    public ImageView slideImageA;
    public ImageView slideImageB;

    public int repeatCount;
    public int animationCount;
    public OnAnimationEndListener animationEndListener;
    public boolean isAnimating;
    public float slideDistance;
    public ObjectAnimator slideAnimatorA;
    public ObjectAnimator slideAnimatorB;

    /**
     * Shared by every cycle. Both animators have the same duration, so the end of A stands for the
     * end of the pair.
     */
    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
            // No es necesario realizar ninguna acción aquí
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // If either view is missing, nothing happens here, including the end callback.
            if (slideImageA != null && staticImage != null) {
                slideImageA.setImageResource(R.drawable.auto_switch_slide_end);
                staticImage.setImageResource(R.drawable.auto_switch_static_end);
                // The "end" drawables are applied even after stopAnimation, so a cancelled run
                // still shows its final frame.
                if (!isAnimating) {
                    return;
                }

                // On a fresh instance with repeatCount 2: the first end raises animationCount 0 to
                // 1 and replays, and the second raises it 1 to 2 and replays. The third end sees 2
                // >= 2 and notifies, so there are three plays in all. With the default 0, there is
                // one play.
                if (animationCount >= repeatCount) {
                    if (animationEndListener != null) {
                        animationEndListener.onAnimationEnd();
                    }
                } else {
                    animationCount++;
                    // The replay is posted on this view's handler. resetAndStart checks
                    // isAnimating again, so a stop made during the 500 ms gap prevents the replay.
                    postDelayed(() -> resetAndStart(), 500);
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // No es necesario realizar ninguna acción aquí
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // No es necesario realizar ninguna acción aquí
        }

        // Calls the outer startAnimation, which reuses the existing animators and sets isAnimating
        // again.
        private void resetAndStart() {
            if (isAnimating && slideImageA != null && staticImage != null) {
                slideImageA.setImageResource(R.drawable.auto_switch_slide_start);
                staticImage.setImageResource(R.drawable.auto_switch_static_start);
                startAnimation();
            }
        }
    };

    public AutoSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated children to this layout, so the findViewById calls in initViews
        // can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_auto_switch, this, true);
        initViews();
    }

    public final void initViews() {
        staticImage = findViewById(R.id.iv_static);
        slideImageA = findViewById(R.id.iv_slide_a);
        slideImageB = findViewById(R.id.iv_slide_b);
        // getDimension gives pixels. The value is read only here, once per instance.
        slideDistance = getResources().getDimension(R.dimen.auto_switch_slide_distance);
    }

    public void startAnimation() {
        // Created once. slideDistance and the target views are captured at creation, so changing
        // them afterwards does not affect later cycles.
        if (slideAnimatorA == null) {
            slideAnimatorA = ObjectAnimator.ofFloat(slideImageA, "translationX", 0f, slideDistance);
            slideAnimatorA.setDuration(1000);
            slideAnimatorA.addListener(animatorListener);
        }

        if (slideAnimatorB == null) {
            slideAnimatorB = ObjectAnimator.ofFloat(slideImageB, "translationX", 0f, slideDistance);
            slideAnimatorB.setDuration(1000);
        }

        slideAnimatorA.start();
        slideAnimatorB.start();
        isAnimating = true;
    }

    /**
     * Cancel still fires onAnimationEnd on A's listener; isAnimating is cleared first, so neither
     * that end nor a replay already posted starts another cycle.
     */
    public void stopAnimation() {
        isAnimating = false;
        if (slideAnimatorA != null) {
            slideAnimatorA.cancel();
        }
        if (slideAnimatorB != null) {
            slideAnimatorB.cancel();
        }
    }

    public void setOnAnimationListener(OnAnimationEndListener listener) {
        this.animationEndListener = listener;
    }

    public void setRepeatCount(int count) {
        this.repeatCount = count;
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }
}
