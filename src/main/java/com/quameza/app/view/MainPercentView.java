/*
 * Draws a ring chart: a light gray full circle as the track, then one colored arc per item.
 * setData turns each item's fraction into a counterclockwise sweep and chains the start angles
 * from 12 o'clock, so the arcs sit end to end. onDraw paints them from last to first, so earlier
 * items end up on top where their round caps overlap.
 */
package com.quameza.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import app.stats.DisplayUtil;

import java.util.List;

public class MainPercentView extends View {
    private Paint mPaint;
    private int mViewWidth;
    private int mViewHeight;
    private float mStrokeWidth;
    private List<Item> mDataList;
    /**
     * Created on the first draw and reused afterwards, so a later size change keeps the first
     * center; oval works the same way.
     */
    public PointF centerPoint;
    public RectF oval;

    public MainPercentView(Context context) {
        super(context);
        init(null);
    }

    public MainPercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MainPercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mStrokeWidth = DisplayUtil.dpToPx(getContext(), 11f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewHeight <= 0 || mViewWidth <= 0) {
            return;
        }

        if (centerPoint == null) {
            centerPoint = new PointF(mViewWidth / 2f, mViewHeight / 2f);
        }
        // The radius uses only the width, so the ring fits a square view; e.g. a 200 px width with
        // a 33 px stroke (11 dp at 3x) gives 83.5.
        float radius = (mViewWidth - mStrokeWidth) / 2f;

        mPaint.setColor(0xfff1f2f7);
        canvas.drawCircle(centerPoint.x, centerPoint.y, radius, mPaint);

        // With no data, only the gray track is shown.
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        if (oval == null) {
            oval = new RectF(mStrokeWidth / 2, mStrokeWidth / 2,
                    mViewWidth - mStrokeWidth / 2, mViewHeight - mStrokeWidth / 2);
        }
        for (int i = mDataList.size() - 1; i >= 0; i--) {
            Item item = mDataList.get(i);
            mPaint.setColor(item.color);
            canvas.drawArc(oval, item.startAngle, item.sweepAngle, false, mPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            mViewWidth = w;
        }
        if (h > 0) {
            mViewHeight = h;
        }
    }

    /**
     * Writes the angles into the given items in place. A null list throws here, while an empty
     * list shows only the track.
     */
    public void setData(List<Item> dataList) {
        this.mDataList = dataList;
        float startAngle = -90f;
        for (Item item : dataList) {
            // A negative sweep draws counterclockwise. Example: fractions 0.25 and 0.5 give sweeps
            // of -90 and -180, with starts at -90 and -180, so the second arc ends at -360.
            item.sweepAngle = -item.percent * 360f;
            item.startAngle = startAngle;
            startAngle += item.sweepAngle;
        }
        invalidate();
    }

    public static class Item {
        public int color;
        public float percent;
        public float startAngle;
        public float sweepAngle;

        public Item(@ColorInt int color, float percent) {
            this.color = color;
            this.percent = percent;
        }
    }
}
