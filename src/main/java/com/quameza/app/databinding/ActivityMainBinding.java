/*
 * Binds activity_main under a ConstraintLayout root. It holds a top ConstraintLayout, a settings
 * icon, an app name text, a MainTabLayout and a ViewPager2. bind finds the five children in the
 * order con_top, iv_setting, tab_layout, tv_app_name, view_pager2. The first missing one stops the
 * search and is reported by name in a NullPointerException. conTop is a child found by id, not the
 * root, so it and getRoot are different views.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quameza.app.view.MainTabLayout;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under con_top inside the root; although it shares the root's type, it is a separate
     * view.
     */
    @NonNull
    public final ConstraintLayout conTop;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final MainTabLayout tabLayout;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout conTop, @NonNull ImageView ivSetting,
            @NonNull MainTabLayout tabLayout, @NonNull TextView tvAppName,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.conTop = conTop;
        this.ivSetting = ivSetting;
        this.tabLayout = tabLayout;
        this.tvAppName = tvAppName;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root's layout_ attributes get no parent
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own; a given parent only supplies LayoutParams, and
        // addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is written before its lookup, so if tab_layout is the first absent view, id
        // holds tab_layout when the block is left.
        missingId: {
            id = R.id.con_top;
            ConstraintLayout conTop = rootView.findViewById(id);
            if (conTop == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // The found view is cast to MainTabLayout on assignment; a view of another class under
            // tab_layout throws ClassCastException.
            MainTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root is cast last, so a wrong root
            // type fails after the checks.
            return new ActivityMainBinding((ConstraintLayout) rootView, conTop, ivSetting,
                    tabLayout, tvAppName, viewPager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
