package com.quameza.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of the recent record points (RecentRecordActivity): one point per value, spread
 * evenly from left to right, scaled between the smallest and largest value.
 */
public class XLineChartView extends View {
    private final List<Float> mValues = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public XLineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
        mLinePaint.setColor(Color.parseColor("#4F7CFF"));
        mPointPaint.setColor(Color.parseColor("#4F7CFF"));
    }

    /**
     * The values are copied; later changes to the given list are not seen.
     */
    public void setValues(List<Float> values) {
        mValues.clear();
        mValues.addAll(values);
        invalidate();
    }

    public List<Float> getValues() {
        return mValues;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mValues.isEmpty()) return;
        float min = mValues.get(0), max = mValues.get(0);
        for (float v : mValues) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        // Dots have twice the line's width as radius. The plot is inset by that radius so edge
        // dots are not cut off.
        float radius = mLinePaint.getStrokeWidth() * 2;
        float left = getPaddingLeft() + radius, top = getPaddingTop() + radius;
        float width = getWidth() - getPaddingRight() - radius - left;
        float height = getHeight() - getPaddingBottom() - radius - top;
        mPath.reset();
        // x: 5 values across a width of 400 land at 0, 100, … 400 from left. y: the largest value
        // is at the top. With values 20 to 80 and a height of 300, a value of 50 sits 150 below
        // top.
        for (int i = 0; i < mValues.size(); i++) {
            float x = mValues.size() == 1 ? left + width / 2 : left + width * i / (mValues.size() - 1);
            // A flat series is drawn across the middle.
            float y = max == min ? top + height / 2 : top + height * (max - mValues.get(i)) / (max - min);
            if (i == 0) mPath.moveTo(x, y); else mPath.lineTo(x, y);
            canvas.drawCircle(x, y, radius, mPointPaint);
        }
        // The path is drawn after the dots, so the line lies over them.
        canvas.drawPath(mPath, mLinePaint);
    }
}
