/*
 * Builds a shadowed card that shows an icon and a name taken from XML attributes. The constructor
 * reads both attributes before init runs. init then styles the frame, inflates the card layout
 * into it and binds the two values to the layout's views.
 */
package com.quameza.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quameza.app.databinding.ViewMainLongCardBinding;
import com.sup.phone.cleaner.booster.app.R;

import app.stats.DisplayUtil;

public class MainLongCard extends FrameLayout {
    public ViewMainLongCardBinding mBinding;
    private Drawable mDrawableIcon;
    private String mName;

    public MainLongCard(@NonNull Context context) {
        this(context, null);
    }

    public MainLongCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainLongCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes, the icon and name stay null, so the card inflates with no icon and
        // empty text.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, com.quameza.app.R.styleable.MainLongCard);
            // index 0: icon drawable, index 2: card name
            mDrawableIcon = array.getDrawable(0);
            mName = array.getString(2);
            array.recycle();
        }
        init();

    }

    private void init() {
        setBackgroundResource(R.drawable.shape_main_small_rect);
        // A 4 dp Z translation casts the shadow. From API 28, the ambient and spot shadow colors
        // come from a resource; earlier versions keep the default shadow color.
        setTranslationZ(DisplayUtil.dpToPx(getContext(), 4f));
        if (Build.VERSION.SDK_INT >= 28) {
            setOutlineAmbientShadowColor(getResources().getColor(R.color.card_card_shadow));
            setOutlineSpotShadowColor(getResources().getColor(R.color.card_card_shadow));
        }

        // Inflated with attachToParent set to true, so the layout becomes this frame's child and
        // the binding's views exist from here on.
        mBinding = ViewMainLongCardBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.ivIcon.setImageDrawable(mDrawableIcon);
        mBinding.tvName.setText(mName);
    }
}
