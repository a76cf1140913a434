package com.quameza.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * The scanning radar of the clean page: a white ring with a sweeping arc that turns while the scan
 * runs. setScanAlpha fades the whole drawing (the rise-up at the end of a scan fades it out).
 */
public class ScanView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mAngle;
    private float mScanAlpha = 1f;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
    }

    public void start() {
        // A second start while running keeps the current sweep.
        if (isRunning()) return;
        // One full turn every 1500 ms, 240° a second.
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(1500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(a -> {
            mAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // Redraws so the arc disappears, since onDraw draws it only while running.
        invalidate();
    }

    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    /** 0 hides the drawing, 1 shows it fully. */
    public void setScanAlpha(float alpha) {
        mScanAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        // For example, at 400 px the stroke is 10 and r is 190, so the ring's outer edge at 195
        // stays inside the view.
        float stroke = size / 40f;
        float r = size / 2f - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mPaint.setStrokeWidth(stroke);
        // The ring is at most 80 of 255 alpha and the arc is full, both scaled by mScanAlpha: 0.5
        // gives 40 and 127.
        mPaint.setAlpha((int) (80 * mScanAlpha));
        canvas.drawCircle(cx, cy, r, mPaint);
        if (isRunning()) {
            mPaint.setAlpha((int) (255 * mScanAlpha));
            // A quarter arc starting at mAngle, where 0° points to the right and angles turn
            // clockwise.
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, mAngle, 90f, false, mPaint);
        }
    }
}
