/*
 * Sets this text view's top margin so the tops of its glyphs line up with a sibling text view that
 * has a different font size.
 */
package com.quameza.app.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class AlignTopTextView extends TextView {

    public AlignTopTextView(Context context) {
        this(context, null);
    }

    public AlignTopTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the gap between the font's top line and its ascent, which is the empty space a
     * TextView keeps above its tallest glyphs; returns 0 for null.
     */
    private float getTextViewTopSpace(TextView textView) {
        if (textView == null) {
            return 0.0f;
        }
        Paint.FontMetrics fontMetrics = textView.getPaint().getFontMetrics();
        return fontMetrics.ascent - fontMetrics.top;
    }

    public void setAlignTextTop(int viewId) {
        ViewGroup viewParent = (ViewGroup) getParent();
        if (viewParent == null) {
            return;
        }
        View otherView = viewParent.findViewById(viewId);
        if (otherView instanceof TextView) {
            float otherTopSpace = getTextViewTopSpace((TextView) otherView);
            float ownTopSpace = getTextViewTopSpace(this);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            // Example: a sibling gap of 6 and an own gap of 2 give a 4 px margin, which pushes
            // this view down. The view needs a parent and MarginLayoutParams.
            layoutParams.topMargin = (int) (otherTopSpace - ownTopSpace);
        }
    }
}
