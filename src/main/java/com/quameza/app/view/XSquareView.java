package com.quameza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame kept square: its height follows its width.
 */
public class XSquareView extends FrameLayout {

    public XSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec, so the height is measured as the width is.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
