/*
 * Plays a looping hint of a switch being turned on: a circle image and a finger image slide right
 * by a width taken from a dimension resource, the images swap to their open state, and after a
 * pause the switch resets and slides again. startAnim and stopAnim drive the loop. The circle
 * animator's end callback decides whether to repeat, stop quietly or report completion through
 * OnAnimationListener, reading the shared state mIsStart, mStartCount and mRepeatCount.
 */
package com.quameza.app.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sup.phone.cleaner.booster.app.R;

public class AutoSwitchLayout extends FrameLayout {

    public ImageView mIvBg;
    public ImageView mIvCircle;
    public ImageView mIvFinger;
    public boolean mIsStart;
    public ObjectAnimator mCircleAnimation;
    public ObjectAnimator mFingerAnimation;
    /**
     * Slide distance in pixels, read once from auto_switch_rectangle_width in initView.
     */
    public float mAutoSwitchWidth;
    /**
     * Number of extra slides after the first one: with mStartCount starting at 0 and mRepeatCount
     * set to 2, the switch slides three times before the listener fires.
     */
    public int mRepeatCount;
    public int mStartCount;
    public OnAnimationListener mOnAnimationListener;

    public AutoSwitchLayout(@NonNull Context context) {
        this(context, null);
    }

    public AutoSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSwitchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_auto_switch, this, true);
        initView();
    }

    private void initView() {
        mIvBg = findViewById(R.id.iv_bg);
        mIvCircle = findViewById(R.id.iv_circle);
        mIvFinger = findViewById(R.id.iv_finger);
        mAutoSwitchWidth = getResources().getDimension(R.dimen.auto_switch_rectangle_width);
    }

    public boolean isStart() {
        return mIsStart;
    }

    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        mOnAnimationListener = onAnimationListener;
    }

    public void setRepeatCount(int repeatCount) {
        this.mRepeatCount = repeatCount;
    }

    /**
     * Animators are built on the first call and reused after that, so the end listener is attached
     * only once. Only the circle animator carries it, and both animators last 1000 ms so they move
     * together.
     */
    public void startAnim() {
        if (mCircleAnimation == null) {
            mCircleAnimation = ObjectAnimator.ofFloat(mIvCircle, "translationX", 0f, mAutoSwitchWidth);
            mCircleAnimation.setDuration(1000);
            mCircleAnimation.addListener(mAnimatorListener);
        }
        if (mFingerAnimation == null) {
            mFingerAnimation = ObjectAnimator.ofFloat(mIvFinger, "translationX", 0f, mAutoSwitchWidth);
            mFingerAnimation.setDuration(1000);
        }
        mCircleAnimation.start();
        mFingerAnimation.start();
        // mIsStart stays true even after the final slide reports completion, and it goes false
        // only in stopAnim.
        mIsStart = true;
    }

    public Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (mIvCircle != null && mIvBg != null) {
                mIvCircle.setImageResource(R.drawable.auto_switch_open);
                mIvBg.setImageResource(R.drawable.bg_auto_switch_open);
                // This branch is reached after stopAnim, because cancelling an animator still
                // delivers onAnimationEnd. The switch is left showing its open state and no
                // further slide is scheduled.
                if (!mIsStart) {
                    return;
                }
                if (mStartCount >= mRepeatCount) {
                    if (mOnAnimationListener != null) {
                        mOnAnimationListener.onAnimationEnd();
                    }
                    return;
                }
                mStartCount++;
                // The 500 ms pause shows the open state before the reset. The checks repeat inside
                // the delayed task because stopAnim may have run in the meantime.
                postDelayed(() -> {
                    // 重新滑动开关
                    if (mIsStart && mIvCircle != null && mIvBg != null) {
                        mIvCircle.setImageResource(R.drawable.auto_switch_close);
                        mIvBg.setImageResource(R.drawable.bg_auto_switch_close);
                        startAnim();
                    }
                }, 500);
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    public void stopAnim() {
        // The flag is cleared before cancel so that the end callback cancel triggers sees it false
        // and does not schedule another slide.
        mIsStart = false;
        if (mCircleAnimation != null) {
            mCircleAnimation.cancel();
        }
        if (mFingerAnimation != null) {
            mFingerAnimation.cancel();
        }
    }

    public interface OnAnimationListener{
        void onAnimationEnd();
    }

}
