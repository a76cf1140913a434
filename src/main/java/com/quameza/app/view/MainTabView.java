/*
 * Shows one tab for the tab row: a frame that inflates an icon, a label and their container, and
 * keeps the name, a normal and a selected icon resource, and a normal and a selected text color.
 * The icon and color are shown only when setState is called, which picks the selected or the
 * normal pair. The setters only store values for the next setState. bottomLayout pins the content
 * to the bottom with a 5dp margin.
 */
package com.quameza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sup.phone.cleaner.booster.app.R;

import app.stats.DisplayUtil;

/**
 * 主界面的底部标签栏内容
 */

public class MainTabView extends FrameLayout {

    private String name;
    @DrawableRes
    private int normalIconRes;
    @DrawableRes
    private int selectedIconRes;
    @ColorInt
    private int normalColor;
    @ColorInt
    private int selectColor;

    public ImageView mIvTab;
    public TextView mTvTab;
    public LinearLayout mLinContent;

    public MainTabView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Every constructor chains to the three-argument one, so init has inflated the views before
     * setName writes to mTvTab. No icon or color is applied until setState runs.
     */
    public MainTabView(@NonNull Context context, int normalIconRes, int selectedIconRes, String name, int normalColor, int selectColor) {
        this(context);
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        setName(name);
        this.normalColor = normalColor;
        this.selectColor = selectColor;
    }

    /**
     * Same as the six-argument form, plus a visibility for the name label, for example View.GONE
     * for an icon-only tab.
     */
    public MainTabView(@NonNull Context context, int normalIconRes, int selectedIconRes, String name, int normalColor, int selectColor, int visibility) {
        this(context);
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        setName(name);
        this.normalColor = normalColor;
        this.selectColor = selectColor;
        setNameVisibility(visibility);
    }

    /**
     * Built from XML, the icon and color fields stay 0. setState would then apply color 0, which
     * is fully transparent text, unless the setters are called first.
     */
    public MainTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_tab, this);
        mIvTab = findViewById(R.id.iv_tab);
        mTvTab = findViewById(R.id.tv_tab);
        mLinContent = findViewById(R.id.lin_content);
    }

    /**
     * The cast requires lin_content's parent in view_tab to be a RelativeLayout; the rule and the
     * margin are added to its existing params.
     */
    public void bottomLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLinContent.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = DisplayUtil.dpToPx(getContext(), 5.0F);
        mLinContent.setLayoutParams(layoutParams);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        mTvTab.setText(name);
    }

    public void setNameVisibility(int visibility) {
        mTvTab.setVisibility(visibility);
    }

    public void setNormalColor(@ColorInt int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalIconRes(@DrawableRes int normalIconRes) {
        this.normalIconRes = normalIconRes;
    }

    public void setSelectColor(@ColorInt int selectColor) {
        this.selectColor = selectColor;
    }

    public void setSelectedIconRes(@DrawableRes int selectedIconRes) {
        this.selectedIconRes = selectedIconRes;
    }

    /**
     * MainTabLayout.init calls this with false for every tab and then with true for the selected
     * one, so each tab shows its normal look before any selection.
     */
    public void setState(boolean state) {
        if (state) {
            //选中状态
            mIvTab.setImageResource(selectedIconRes);
            mTvTab.setTextColor(selectColor);
        } else {
            //恢复正常状态
            mIvTab.setImageResource(normalIconRes);
            mTvTab.setTextColor(normalColor);
        }
    }
}
