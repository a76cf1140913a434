/*
 * Draws a battery icon whose body fills with green from the bottom up, in proportion to a progress
 * value. The first bitmap is drawn into an offscreen layer. A green rectangle is blended onto it
 * with SRC_IN, so color lands only where that bitmap is opaque. The second bitmap is then drawn on
 * top, outside the layer.
 */
package com.quameza.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sup.phone.cleaner.booster.app.R;

public class BatteryView extends View {
    private Paint mPaint;
    public Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private Bitmap mBatteryBitmap1;
    private Bitmap mBatteryBitmap2;
    private int mViewWidth;
    private int mViewHeight;
    /**
     * Fill fraction, expected in 0..1; for example, 0.5 fills the lower half of the view's height.
     */
    private float mProgress = 0.0f;

    public BatteryView(Context context) {
        super(context);
        init();
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBatteryBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_record_battery);
        mBatteryBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.bg_record_battery2);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Horizontal offset that centers both bitmaps within the view width.
        float left = (0XFFFFFFFF & (mViewWidth -  mBatteryBitmap1.getWidth()))/2f;
        // The layer keeps the SRC_IN blend confined to the first bitmap, so it does not mix with
        // anything already on the canvas.
        int sc = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(mBatteryBitmap1, left, 0f, mPaint);
        mPaint.setXfermode(xfermode);
        mPaint.setColor(0xff14c600);
        // Removing the xfermode before the second bitmap makes that bitmap draw normally over the
        // filled body.
        canvas.drawRect(0f, mViewHeight - mProgress * mViewHeight, mViewWidth, mViewHeight, mPaint);
        mPaint.setXfermode(null);
        canvas.restoreToCount(sc);
        canvas.drawBitmap(mBatteryBitmap2, left, 0f, mPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are ignored, so the last valid size is kept.
        if (w > 0 && h > 0) {
            mViewWidth = w;
            mViewHeight = h;
        }
    }

    /**
     * Only stores the value; a caller has to invalidate the view for the new fill to appear.
     */
    public void setProgress(float progress) {
        mProgress = progress;
    }
}
