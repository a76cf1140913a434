/*
 * Base class for screens that animate a header rising and a size number counting up. riseUp waits
 * 100 ms, then animates a constraint change over 200 ms. When asked to, it also fades the scan
 * view and blends the background and status bar from blueMain to colorRed, then calls onRiseUpEnd.
 * startSizeAnimator counts from mLastSize to getSelectedTotalSize through showSize over 100 ms,
 * and onDestroy drops any pending rise and cancels running animators.
 */
package com.quameza.app.main.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.lorlerex.base.BaseActivity;
import com.lorlerex.view.MyToolbar;
import com.quameza.app.dialog.CommonDoubleDialog;
import com.quameza.app.view.ScanView;
import com.sup.phone.cleaner.booster.app.R;

import app.support.WindowUtils;

public abstract class BaseAnimActivity<B extends ViewBinding> extends BaseActivity<B> {
    private static final long DURATION_RISE_ANIM = 200L;
    private static final long DURATION_NUMBER_INCREASE = 100L;

    private ValueAnimator mAnimatorSize;
    private ValueAnimator mAnimator;
    private Runnable mRunnableRise = null;

    /**
     * The last size value shown or reached, which is the start point for the next count-up.
     */
    private long mLastSize = 0;

    private ConstraintLayout mConstraintLayout;

    public CommonDoubleDialog mCancelDialog;

    /**
     * Any open cancel dialog is closed together with the activity.
     */
    @Override
    public void finish() {
        super.finish();
        if (mCancelDialog != null) {
            mCancelDialog.dismiss();
        }
    }

    @Override
    public void init() {
        WindowUtils.setNavigationBarColor(this, sg.bigo.ads.R.color.white);
        MyToolbar toolBar = findViewById(R.id.tool_bar);
        if (toolBar != null) {
            toolBar.setTitle(getString(getTitleRes()));
        }
    }

    /**
     * Cancelling a running ValueAnimator still calls its onAnimationEnd, so onRiseUpEnd or the
     * mLastSize update can run here before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (mConstraintLayout != null && mRunnableRise != null) {
            mConstraintLayout.removeCallbacks(mRunnableRise);
        }

        if (mAnimatorSize != null && mAnimatorSize.isRunning()) {
            mAnimatorSize.cancel();
        }

        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        super.onDestroy();
    }

    public void showSize(long selectedTotalSize) {
        mLastSize = selectedTotalSize;
    }

    @StringRes
    public abstract int getTitleRes();

    public void riseUp(ConstraintLayout layout, ScanView scanView, boolean isColorChange) {
        if (layout == null || scanView == null) {
            return;
        }
        mConstraintLayout = layout;
        mRunnableRise = () -> {
            ConstraintSet constraintSet = new ConstraintSet();
            // The target constraints are always cloned from activity_clean, whichever layout the
            // subclass uses. rl_values then gets a 2:0.75 ratio, so its height is 0.375 of its
            // width, for example 300 px for 800 px wide.
            constraintSet.clone(this, R.layout.activity_clean);
            constraintSet.setDimensionRatio(R.id.rl_values, "2:0.75");

            Transition transition = new AutoTransition();
            transition.setDuration(200L);
            TransitionManager.beginDelayedTransition(layout, transition);
            constraintSet.applyTo(layout);
            ArgbEvaluator argbEvaluator = new ArgbEvaluator();
            int scanViewColor = ContextCompat.getColor(BaseAnimActivity.this, R.color.blueMain);
            int riseUpColor = ContextCompat.getColor(BaseAnimActivity.this, R.color.colorRed);
            // ofInt(0, 1) serves only as a timer: the listener reads the animated fraction, not
            // the int value. With isColorChange false it changes nothing visible, but it still
            // ends in onRiseUpEnd.
            mAnimator = ValueAnimator.ofInt(0, 1);
            mAnimator.setDuration(DURATION_RISE_ANIM);
            mAnimator.addUpdateListener(animation -> {
                if (isColorChange) {
                    float fraction = animation.getAnimatedFraction();
                    scanView.setScanAlpha(1f - fraction);
                    int color = (int) argbEvaluator.evaluate(fraction, scanViewColor, riseUpColor);
                    layout.setBackgroundColor(color);
                    getWindow().setStatusBarColor(color);
                }
            });
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    onRiseUpEnd();
                }
            });
            mAnimator.start();
        };
        layout.postDelayed(mRunnableRise, 100);
    }

    public void onRiseUpEnd() {

    }

    /**
     * Ending a running count first jumps it to its final value, so its onAnimationEnd sets
     * mLastSize to that target before the new count starts from there.
     */
    public void startSizeAnimator() {
        if (mAnimatorSize != null && mAnimatorSize.isRunning()) {
            mAnimatorSize.end();
        }
        long totalSize = getSelectedTotalSize();
        // A zero total skips the animation and shows 0 at once; an unchanged total returns without
        // animating.
        if (totalSize == 0) {
            mLastSize = 0;
            showSize(totalSize);
            return;
        }
        if (mLastSize == totalSize) {
            return;
        }
        mAnimatorSize = ValueAnimator.ofFloat(0.0f, 1.0f);
        mAnimatorSize.setDuration(DURATION_NUMBER_INCREASE);
        // Each frame shows mLastSize plus the animated fraction of the gap. For example, counting
        // from 1000 toward 3000, the first frame at fraction 0.25 gives 1000 + 2000 × 0.25 = 1500.
        mAnimatorSize.addUpdateListener(animation -> {
            showSize((long) (mLastSize + ((totalSize - mLastSize) *
                    animation.getAnimatedFraction())));
        });
        mAnimatorSize.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mLastSize = totalSize;
            }
        });
        mAnimatorSize.start();
    }

    /**
     * Returns 0 here, which makes startSizeAnimator show 0 unless a subclass overrides it.
     */
    public long getSelectedTotalSize() {
        return 0;
    }
}
