/*
 * Connects a MainActivity to the views under a given source view. It assigns eight view fields on
 * the activity and gives each of twelve views a click listener that passes the clicked view to the
 * activity's onViewClicked. Views that get a listener are also kept in this object's fields so
 * that unbind can detach them later. unbind clears the activity's view fields and every stored
 * listener, and a second call throws.
 */
package com.quameza.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.app.view.CircleProgressView;
import com.quameza.app.view.DiffuseView;
import com.sup.phone.cleaner.booster.app.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeat call is detected.
     */
    public MainActivity target;

    /**
     * These fields exist so unbind can remove the listeners; the title, contact, privacy, terms,
     * four feature tiles and widget views are held only here, not on the activity.
     */
    public View viewInsideCircle;

    public View viewNotificationSetting;

    public View viewRateUs;

    public View viewTitle;

    public View viewContactUs;

    public View viewPrivacy;

    public View viewTermOfService;

    public View viewBoost;

    public View viewBatterySaver;

    public View viewMoreFunction;

    public View viewCooler;

    public View viewWidget;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup raises an error built from the description string when the view is
        // absent or of the wrong type, so construction stops at the first problem and later fields
        // stay unset.
        target.mTvCleanTip = Utils.findRequiredViewAsType(source, R.id.tv_clean_tip, "field 'mTvCleanTip'", TextView.class);
        target.mDiffuseView = Utils.findRequiredViewAsType(source, R.id.diffuse_view, "field 'mDiffuseView'", DiffuseView.class);
        // The inside circle is both a field and a click target, so it is found once as a plain
        // View, cast for the field, and that same View receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_inside_circle, "field 'mIvInsideCircle' and method 'onViewClicked'");
        target.mIvInsideCircle = Utils.castView(view, R.id.iv_inside_circle, "field 'mIvInsideCircle'", ImageView.class);
        viewInsideCircle = view;
        // DebouncingOnClickListener collapses rapid repeat clicks; every listener here hands over
        // the clicked view, so onViewClicked can tell the twelve sources apart only by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvOuterCircle = Utils.findRequiredViewAsType(source, R.id.iv_outer_circle, "field 'mIvOuterCircle'", ImageView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'mCircleProgressView'", CircleProgressView.class);
        view = Utils.findRequiredView(source, R.id.tv_notification_setting, "field 'mNotificationSettingView' and method 'onViewClicked'");
        // Assigned without a cast, so the activity field accepts a plain View.
        target.mNotificationSettingView = view;
        viewNotificationSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rate_us, "field 'mRateUsView' and method 'onViewClicked'");
        target.mRateUsView = view;
        viewRateUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views only get listeners; no activity field refers to them.
        view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
        viewContactUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_term_of_service, "method 'onViewClicked'");
        viewTermOfService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_boost, "method 'onViewClicked'");
        viewBoost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_battery_saver, "method 'onViewClicked'");
        viewBatterySaver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_more_function, "method 'onViewClicked'");
        viewMoreFunction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_cooler, "method 'onViewClicked'");
        viewCooler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_widget, "method 'onViewClicked'");
        viewWidget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled before any other work, so a second
        // call throws IllegalStateException and changes nothing.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the activity's references into the view hierarchy.
        target.mTvCleanTip = null;
        target.mDiffuseView = null;
        target.mIvInsideCircle = null;
        target.mIvOuterCircle = null;
        target.drawerLayout = null;
        target.mCircleProgressView = null;
        target.mNotificationSettingView = null;
        target.mRateUsView = null;

        // The anonymous listeners capture target, so removing each one breaks the link from view
        // to listener to activity.
        viewInsideCircle.setOnClickListener(null);
        viewInsideCircle = null;

        viewNotificationSetting.setOnClickListener(null);
        viewNotificationSetting = null;

        viewRateUs.setOnClickListener(null);
        viewRateUs = null;

        viewTitle.setOnClickListener(null);
        viewTitle = null;

        viewContactUs.setOnClickListener(null);
        viewContactUs = null;

        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;

        viewTermOfService.setOnClickListener(null);
        viewTermOfService = null;

        viewBoost.setOnClickListener(null);
        viewBoost = null;

        viewBatterySaver.setOnClickListener(null);
        viewBatterySaver = null;

        viewMoreFunction.setOnClickListener(null);
        viewMoreFunction = null;

        viewCooler.setOnClickListener(null);
        viewCooler = null;

        viewWidget.setOnClickListener(null);
        viewWidget = null;
    }
}
