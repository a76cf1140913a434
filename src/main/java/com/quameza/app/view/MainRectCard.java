/*
 * Builds a fixed-content card: the XML constructor reads an icon, a name and an optional top
 * margin for the name from styled attributes. init then gives the frame a background and an
 * elevation shadow, and inflates the bound layout into it with those values applied. Built from
 * code with no attributes, the icon and name stay null and the layout's own margin is kept.
 */
package com.quameza.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quameza.app.databinding.ViewMainRectCardBinding;
import com.sup.phone.cleaner.booster.app.R;

import app.stats.DisplayUtil;

/**
 * 首页的功能快捷入口图标
 */

public class MainRectCard extends FrameLayout {

    /**
     * Public so callers can reach the inflated icon and name views after construction; it is
     * assigned in init.
     */
    public ViewMainRectCardBinding mBinding;
    private Drawable mDrawableIcon;
    private String mName;
    private float mMargin;

    public MainRectCard(@NonNull Context context) {
        this(context, null);
    }

    public MainRectCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainRectCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.quameza.app.R.styleable.MainRectCard);
            // 0: 图标, 1: 名称上边距, 2: 名称
            mDrawableIcon = typedArray.getDrawable(0);
            mName = typedArray.getString(2);
            // getDimension returns pixels already scaled by density, and the -1 default marks the
            // attribute as absent.
            mMargin = typedArray.getDimension(1, -1.0F);
            typedArray.recycle();
        }
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.shape_main_bigrect);
        //阴影
        setTranslationZ(DisplayUtil.dpToPx(getContext(), 4.0F));
        // The outline shadow color setters exist only from API 28, so older devices keep the
        // default shadow color.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            //阴影色
            setOutlineAmbientShadowColor(getResources().getColor(R.color.card_card_shadow));
            setOutlineSpotShadowColor(getResources().getColor(R.color.card_card_shadow));
        }

        mBinding = ViewMainRectCardBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.ivIcon.setImageDrawable(mDrawableIcon);
        mBinding.tvName.setText(mName);

        // Only a positive margin overrides the layout's value, so an absent attribute (-1) or an
        // explicit 0 leaves it unchanged; for example 8dp at density 3 gives 24.0, applied as
        // topMargin 24.
        if (mMargin > 0) {
            // This cast holds only while tvName's parent in the bound layout is a LinearLayout;
            // otherwise it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.tvName.getLayoutParams();
            layoutParams.topMargin = (int) mMargin;
            mBinding.tvName.setLayoutParams(layoutParams);
        }
    }
}
