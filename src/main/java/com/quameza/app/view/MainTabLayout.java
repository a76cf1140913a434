/*
 * Runs a row of tabs kept in a list: callers add tab views, may attach a ViewPager or ViewPager2,
 * and then call init, which puts each tab into the row with equal weight and wires its click to
 * selectItem. selectItem is the path for every selection. A tap passes followPage true, so it
 * moves the attached pager and notifies the click listener, while a pager page change passes false
 * and only updates the icons. currentIndex holds the selected position, -1 before the first
 * selection, and updateIcon uses it to switch the previous tab back to its normal state.
 */
package com.quameza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义tab栏
 */

public class MainTabLayout extends LinearLayout {

    public int currentIndex = -1;
    private OnTabClickListener mListener;
    /**
     * 再次点击tab的监听
     */
    private OnTabReClickListener mReClickListener;
    private List<MainTabView> mTabViewList = new ArrayList<>();
    private boolean mIsViewBottomLayout = false;
    private ViewPager mViewPager;
    private ViewPager2 mViewPager2;

    public MainTabLayout(Context context) {
        super(context);
    }

    public MainTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both indexes are bounds-checked, so -1 or an index past the list just skips that half; for
     * example currentIndex -1 and newIndex 0 only sets tab 0 to selected.
     */
    private void updateIcon(int newIndex) {
        if (currentIndex >= 0 && currentIndex < mTabViewList.size()) {
            MainTabView oldTab = mTabViewList.get(currentIndex);
            oldTab.setState(false);
        }
        if (newIndex >= 0 && newIndex < mTabViewList.size()) {
            MainTabView tabView = mTabViewList.get(newIndex);
            tabView.setState(true);
        }
    }

    /**
     * Only appends to the list; the tab is not shown until init adds it to the layout, so tabs
     * must be added before init.
     */
    public MainTabLayout addTabView(MainTabView mainTabView) {
        mTabViewList.add(mainTabView);
        return this;
    }

    public void attachViewPager(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        mViewPager = viewPager;
        // Without an adapter the pager is still stored, so taps move it, but no listener is
        // registered, so swipes don't update the tabs; attach after setting the adapter.
        if (viewPager.getAdapter() == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                selectItem(arg0, false);
            }
        });
    }

    /**
     * Unlike attachViewPager, the callback is registered whether or not the pager has an adapter.
     */
    public void attachViewPager2(ViewPager2 viewPager2) {
        if (viewPager2 == null) {
            return;
        }
        mViewPager2 = viewPager2;
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectItem(position, false);
            }
        });
    }

    /**
     * Reads mIsViewBottomLayout and the tab list when called, so setIsViewBottomLayout and every
     * addTabView must come first. Calling it a second time re-adds tabs that already have this
     * parent, which addView rejects with an IllegalStateException.
     */
    public MainTabLayout init(int selectTab) {
        for (int i = 0; i < mTabViewList.size(); i++) {
            MainTabView mainTab = mTabViewList.get(i);
            addView(mainTab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            if (mIsViewBottomLayout) {
                mainTab.bottomLayout();
            }
            mainTab.setState(false);
            // A copy of i is captured per tab, so each click listener selects its own position.
            final int finalI = i;
            mainTab.setOnClickListener(view -> selectItem(finalI, true));
        }
        // With currentIndex still -1, this moves the pager and calls the click listener with
        // oldIndex -1; for example init(0) reports onClick(-1, 0).
        selectItem(selectTab, true);
        return this;
    }

    /**
     * Changes only the list, not views already added by init; an out-of-range index is ignored.
     */
    public MainTabLayout removeTabView(int index) {
        if (index >= 0 && index < mTabViewList.size()) {
            mTabViewList.remove(index);
        }
        return this;
    }

    public void selectItem(int newIndex, boolean followPage) {
        // A tap on the already selected tab, such as tab 2 while currentIndex is 2, only reports
        // onReClick(2) and changes nothing else. Pager callbacks pass false, so they never count
        // as a re-click.
        if (newIndex == currentIndex && followPage) {
            if (mReClickListener != null) {
                mReClickListener.onReClick(newIndex);
            }
            return;
        }
        int oldIndex = currentIndex;
        // If both pagers are attached, only the ViewPager is moved.
        if (followPage) {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(newIndex, false);
            } else if (mViewPager2 != null) {
                mViewPager2.setCurrentItem(newIndex, false);
            }
        }
        if (mListener != null && followPage) {
            // Uses the index saved before the pager moved, so the listener gets the old and new index.
            mListener.onClick(oldIndex, newIndex);
        }
        // The icon update comes before currentIndex changes because updateIcon reads currentIndex
        // to find the tab to reset.
        updateIcon(newIndex);
        currentIndex = newIndex;
    }

    /**
     * 是否底部布局
     *
     * @param isViewBottomLayout 底部布局
     */
    public void setIsViewBottomLayout(boolean isViewBottomLayout) {
        mIsViewBottomLayout = isViewBottomLayout;
    }

    public MainTabLayout setListener(OnTabClickListener listener) {
        this.mListener = listener;

        return this;
    }

    public MainTabLayout setReClickListener(OnTabReClickListener reClickListener) {
        mReClickListener = reClickListener;
        return this;
    }

    /**
     * 点击监听
     */
    public interface OnTabClickListener {
        /**
         * oldIndex is -1 for the first selection made by init.
         */
        void onClick(int oldIndex, int newIndex);
    }

    /**
     * 再次点击监听
     */
    public interface OnTabReClickListener {
        void onReClick(int currentIndex);
    }
}
