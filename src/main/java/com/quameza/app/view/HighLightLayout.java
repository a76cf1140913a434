/*
 * Draws a dim overlay with a rounded transparent hole over a chosen anchor view, and places an
 * inflated guide view just above that hole. setAnchor must run after the anchor has been laid out:
 * it computes the hole rectangle into mRect and positions the guide. onDraw then paints the dim
 * color and clears mRect with a CLEAR-mode paint. A tap anywhere on the overlay removes it from
 * its parent.
 */
package com.quameza.app.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sup.phone.cleaner.booster.app.R;

import app.stats.DisplayUtil;

public class HighLightLayout extends FrameLayout {
    /**
     * ARGB black at alpha 0xB2 out of 0xFF, so the screen beneath stays partly visible.
     */
    public static final int DEFAULT_BACKGROUND_COLOR = 0xB2000000;
    public static final int PADDING = 10;
    public static final float CORNERS = 4f;
    public View mLinear;
    public Rect mRect = new Rect();
    public Paint mPaint;

    public HighLightLayout(@NonNull Context context) {
        super(context);
        init(context);

    }

    public HighLightLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HighLightLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HighLightLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        mPaint = new Paint(257);
        // CLEAR mode erases the pixels the shape covers instead of painting over them, which turns
        // the round rect into a hole.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        mPaint.setXfermode(porterDuffXfermode);
        BlurMaskFilter mBlurMaskFilter = new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.INNER);
        mPaint.setMaskFilter(mBlurMaskFilter);
        // A software layer gives the view its own offscreen buffer, so CLEAR erases only this
        // view's dim fill and not the window behind it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw by default, and this turns drawing back on.
        setWillNotDraw(false);

        LayoutInflater.from(context).inflate(R.layout.high_light_layout, this, true);
        mLinear = findViewById(R.id.linear_high_light_guide);

        setClickable(true);
        // Taps on the overlay are consumed here and dismiss it by removing this view from its
        // parent; if there is no parent, nothing happens.
        setOnClickListener(v -> {
            if (getParent() != null) {
                ((ViewManager) getParent()).removeView(HighLightLayout.this);
            }
        });
        setFitsSystemWindows(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(DEFAULT_BACKGROUND_COLOR);
        int roundRadius = DisplayUtil.dp2px(getContext(), CORNERS);
        canvas.drawRoundRect(
                mRect.left,
                mRect.top,
                mRect.right,
                mRect.bottom,
                roundRadius,
                roundRadius,
                mPaint
        );
    }

    /**
     * @param anchorView 锚点位置
     */
    public void setAnchor(View anchorView) {
        Rect rect = new Rect();
        View view = anchorView;
        // Adds each ancestor's hit-rect offset until the content view is reached, which gives the
        // anchor's position inside that view. The anchor must sit under android.R.id.content, and
        // the sums are added to mRect's existing values, which are zero for a new instance.
        while ((view.getId() != android.R.id.content)) {
            view.getHitRect(rect);
            mRect.left += rect.left;
            mRect.top += rect.top;
            view = (View) view.getParent();
        }
        mRect.right = mRect.left + anchorView.getMeasuredWidth();
        mRect.bottom = mRect.top + anchorView.getMeasuredHeight();

        // Insets the hole horizontally by PADDING on each side: if that comes to 20 px for an
        // anchor at left 0 that is 300 px wide, the hole spans 20 to 280.
        mRect.left += DisplayUtil.dp2px(getContext(), PADDING);
        mRect.right -= DisplayUtil.dp2px(getContext(), PADDING);

        // measure(0, 0) uses UNSPECIFIED specs to get the guide's natural height before layout.
        mLinear.measure(0, 0);
        int linearHeight = mLinear.getMeasuredHeight();

        View ivIcon = findViewById(R.id.iv_icon);
        ivIcon.measure(0, 0);
        int ivWidth = ivIcon.getMeasuredWidth();

        ViewGroup.MarginLayoutParams iconLayoutParams = (ViewGroup.MarginLayoutParams) ivIcon.getLayoutParams();
        // Centers the icon over the hole: with a 260 px hole and a 40 px icon, the start margin is
        // 110.
        iconLayoutParams.setMarginStart((mRect.width() - ivWidth) / 2);

        ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) mLinear.getLayoutParams();
        // Puts the guide's bottom edge on the hole's top edge.
        linearLayoutParams.topMargin = mRect.top - linearHeight;
        linearLayoutParams.leftMargin = mRect.left;
        mLinear.setLayoutParams(linearLayoutParams);
    }
}
