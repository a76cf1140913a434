/*
 * Animates a ring that grows outward from the view's center while fading, then restarts from a
 * small radius. start begins a Handler loop that requests a redraw about every 16 ms. Each onDraw
 * paints the ring at the current radius and alpha and then advances both, so the animation state
 * moves only when a frame is actually drawn. stop clears the flag, removes pending messages and
 * drops the handler, and detaching from the window calls stop.
 */
package com.quameza.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import app.stats.DisplayUtil;

import java.lang.ref.WeakReference;

public class DiffuseView extends View {
    private static final int VALUE_INT_DRAW_TYPE = 1;
    private float centerX;
    private float centerY;
    /**
     * Ring stroke width in pixels; also subtracted when computing maxRadius, so the stroke stays
     * inside the view.
     */
    private int waveInterval = 100;
    private float maxRadius = -1;
    private float floatRadius;
    private Paint mPaint;
    private float mDistanceValue; //每次圆环半径的增加距离
    private float mCurrentDistance;//当前圆环的半径
    private float mAlphaValue; //每次圆环透明度的减少距离
    private float mCurrentAlpha;//当前圆环的透明度
    /**
     * Holds the view only weakly, so a pending message does not keep a detached view alive.
     */
    private MyHandler myHandler;
    private boolean mIsDiffuse;

    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DiffuseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(waveInterval);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    public void invalidate() {
        // Redraw requests are dropped while the window has no focus, so the ring does not advance
        // then.
        if (hasWindowFocus()) {
            super.invalidate();
        }
    }

    public boolean isDiffuse() {
        return mIsDiffuse;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!mIsDiffuse) {
            return;
        }
        if (mCurrentDistance >= maxRadius) {//半径到达最大值时绘制重新绘制
            mCurrentDistance = floatRadius;
            mCurrentAlpha = 255;
        }

        // Alpha drops by 255/200 per frame, so it nears 0 after 200 frames, just as the radius
        // reaches maxRadius.
        mPaint.setAlpha((int) mCurrentAlpha);
        canvas.drawCircle(centerX, centerY, mCurrentDistance, mPaint);

        //计算当前圆环透明度和半径
        mCurrentAlpha -= mAlphaValue;
        mCurrentDistance += mDistanceValue;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = getWidth();
        // Recomputes all ring geometry and restarts the cycle at the small radius. Both per-frame
        // steps divide by 200, so one cycle takes 200 frames, about 3.2 s at the 16 ms tick.
        int height = getHeight();

        //控件中心点
        centerX = width / 2f;
        centerY = height / 2f;

        //最大展示范围
        if (width >= height) {
            // The shorter side bounds the ring: a 600 by 400 view gives maxRadius 200 - 50 = 150
            // with the 100 px stroke.
            maxRadius = centerY - waveInterval / 2f;
        } else {
            maxRadius = centerX - waveInterval / 2f;
        }

        //浮点圆
        floatRadius = DisplayUtil.dpToPx(getContext(), 50f);

        //每次圆环半径增加的量
        mDistanceValue = (maxRadius - floatRadius) / 200;
        //每次圆环透明度减少的量
        mAlphaValue = 255f / 200;

        //当前圆环半径
        mCurrentDistance = floatRadius;

        //当前圆环透明度
        mCurrentAlpha = 255;

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Every focus change, gained or lost, calls start, which sets the flag and queues a tick.
        start();
    }

    public void start() {
        mIsDiffuse = true;
        if (myHandler == null) {
            myHandler = new MyHandler(this);
        }
        // The first redraw is requested 16 ms later; each handled tick queues the next one.
        myHandler.sendEmptyMessageDelayed(VALUE_INT_DRAW_TYPE, 16);
    }

    public void stop() {
        mIsDiffuse = false;
        invalidate();
        if (myHandler == null) {
            return;
        }
        myHandler.removeMessages(VALUE_INT_DRAW_TYPE);
        // Clearing the reference makes a message that is already queued return early instead of
        // redrawing.
        myHandler.weakReference.clear();
        myHandler = null;
    }

    public static class MyHandler extends Handler {
        public WeakReference<DiffuseView> weakReference;

        private MyHandler(DiffuseView diffuseView) {
            weakReference = new WeakReference<>(diffuseView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            DiffuseView view = weakReference.get();
            if (view == null) {
                return;
            }

            if (msg.what == VALUE_INT_DRAW_TYPE) {
                view.postInvalidate();
                sendEmptyMessageDelayed(VALUE_INT_DRAW_TYPE, 16);
            }
        }
    }
}
