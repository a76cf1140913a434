package com.quameza.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Five stars; tapping star n (1 to 5) lights stars 1..n and tells the listener n. Until then
 * startAnim lights the stars one after another as a hint; a tap or cancelAnim stops it.
 */
public class StarRatingBar extends LinearLayout {
    public interface OnStarListener {
        void onStar(int starIndex);
    }

    private static final int STAR_COUNT = 5;
    private final List<ImageView> stars = new ArrayList<>();
    private OnStarListener listener;
    private ValueAnimator animator;
    private int rating;

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            // Stars are counted from 1, so the listener receives 1 to 5.
            final int index = i + 1;
            star.setOnClickListener(v -> select(index));
            stars.add(star);
            // Zero width with weight 1 makes the stars share the width equally.
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // All stars start off; rating is 0 until a tap.
        light(0);
    }

    public void setListener(OnStarListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        // The hint is cancelled first, or its next frame would overwrite the chosen stars.
        cancelAnim();
        rating = index;
        light(index);
        if (listener != null) {
            listener.onStar(index);
        }
    }

    private void light(int count) {
        for (int i = 0; i < stars.size(); i++) {
            stars.get(i).setImageResource(i < count ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public void startAnim() {
        cancelAnim();
        // Lights 0 to 5 stars in turn, starting again every 1500 ms.
        animator = ValueAnimator.ofInt(0, STAR_COUNT);
        animator.setDuration(1500L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> light((int) a.getAnimatedValue()));
        animator.start();
    }

    /** Stops the hint and shows the chosen stars again. */
    public void cancelAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            // The rating is restored only when a hint was running.
            light(rating);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnim();
        super.onDetachedFromWindow();
    }
}
