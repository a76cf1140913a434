/*
 * Draws a circular progress ring that animates from empty to the requested fraction. setProgress
 * builds a ValueAnimator whose values land in mAngle, and each value triggers a redraw. onDraw can
 * first paint a full background circle, then draws an arc from 12 o'clock sweeping mAngle degrees:
 * clockwise when forward, counterclockwise otherwise. The styling setters only change fields and
 * request a redraw.
 */
package com.quameza.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import app.stats.DisplayUtil;

public class CircleProgressView extends View {
    private Paint mPaint;
    private int mBgColor;
    private int mProgressColor;
    private float mStrokeWidth;
    private int mWidth;
    private int mHeight;
    private float mProgress;
    /**
     * Current sweep in degrees, driven by the animator; negative values draw counterclockwise.
     */
    private float mAngle;
    private ValueAnimator mValueAnimator;
    private boolean mCanShowBg = false;
    private boolean mIsRound = true;
    private boolean mIsForward = true;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mStrokeWidth = DisplayUtil.dpToPx(getContext(), 3f);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until onSizeChanged has supplied a size.
        if (mWidth == 0 || mHeight == 0) {
            return;
        }
        if (mIsRound) {
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        if (mCanShowBg) {
            // The radius is inset by half the stroke so the stroke stays inside the view; e.g. a
            // 100 px view with a 3 px stroke gives 48.5.
            float radius = Math.min(mWidth, mHeight) / 2f - mStrokeWidth / 2f;
            mPaint.setColor(mBgColor);
            canvas.drawCircle(mWidth / 2f, mHeight / 2f, radius, mPaint);
        }
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mProgressColor);
        // The bounds are inset by half the stroke for the same reason, and -90 degrees starts the
        // arc at the top.
        canvas.drawArc(mStrokeWidth / 2f, mStrokeWidth / 2f, mWidth - mStrokeWidth / 2f, mHeight - mStrokeWidth / 2f, -90, mAngle, false, mPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getWidth();
        mHeight = getHeight();
    }

    /**
     * Applied on the next setProgress call, because the direction is read when the animation
     * target is computed.
     */
    public void setIsForward(boolean isForward) {
        mIsForward = isForward;
        postInvalidate();
    }

    /**
     * Cancels any running animation and always starts a new one from 0, so each call replays the
     * ring from empty. Duration scales with progress: 0.5 gives 1500 ms and a 180 degree sweep, or
     * -180 when not forward.
     */
    public void setProgress(float progress) {
        mProgress = progress;
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        float to = mIsForward ? 360f * mProgress : -360f * mProgress;
        mValueAnimator = ValueAnimator.ofFloat(0f, to);
        mValueAnimator.cancel();
        mValueAnimator.setDuration((long) (mProgress * 3000));
        mValueAnimator.addUpdateListener(animation -> {
            mAngle = (float) animation.getAnimatedValue();
            postInvalidate();
        });
        mValueAnimator.start();
    }

    public void setProgressBgInfo(boolean canShowProgressBg, @ColorInt int progressBgColor) {
        mBgColor = progressBgColor;
        mCanShowBg = canShowProgressBg;
        postInvalidate();
    }

    public void setProgressColor(@ColorInt int progressColor) {
        mProgressColor = progressColor;
        postInvalidate();
    }

    public void setProgressIsRound(boolean isRound) {
        mIsRound = isRound;
        postInvalidate();
    }

    /**
     * Taken as pixels; the arc uses it on the next draw.
     */
    public void setProgressWidth(int width) {
        this.mStrokeWidth = width;
        postInvalidate();
    }
}
