/*
 * Connects MoreActivity's nine menu labels and its close icon to the activity. Each view is looked
 * up by id in source, and the nine labels are stored in the activity's fields. Every one of the
 * ten views gets a debounced click listener that passes the clicked view to onViewClicked, which
 * picks its action by the view's id. Each view is also kept in a field of this object so that
 * unbind can detach its listener. unbind clears the activity's fields and every listener, and it
 * may run only once, because a second call throws.
 */
package com.quameza.app.main.morefunction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sup.phone.cleaner.booster.app.R;

public class MoreActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and a later unbind uses that null to detect the
     * repeat.
     */
    public MoreActivity target;

    /**
     * These ten view fields exist only so that unbind can remove their listeners. viewClose has no
     * matching field on the activity.
     */
    public View viewBoost;
    public View viewClean;
    public View viewDeepBoost;
    public View viewBattery;
    public View viewCooler;
    public View viewNetwork;
    public View viewNotificationCleaner;
    public View viewAppManager;
    public View viewWidget;
    public View viewClose;

    @UiThread
    public MoreActivity_ViewBinding(final MoreActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view is not a TextView. Either way, a mismatched layout fails at bind time instead of on
        // first use.
        view = Utils.findRequiredView(source, R.id.tv_boost, "field 'mTvBoost' and method 'onViewClicked'");
        activity.mTvBoost = Utils.castView(view, R.id.tv_boost, "field 'mTvBoost'", TextView.class);
        viewBoost = view;
        // The debouncing listener ignores further clicks until the main thread has handled the one
        // already taken, so a quick double tap opens a screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing the clicked view rather than a fixed id lets the single onViewClicked
                // switch tell the labels apart. Every listener below forwards its view the same
                // way.
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clean, "field 'mTvClean' and method 'onViewClicked'");
        activity.mTvClean = Utils.castView(view, R.id.tv_clean, "field 'mTvClean'", TextView.class);
        viewClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deep_boost, "field 'mTvDeepBoost' and method 'onViewClicked'");
        activity.mTvDeepBoost = Utils.castView(view, R.id.tv_deep_boost, "field 'mTvDeepBoost'", TextView.class);
        viewDeepBoost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_battery, "field 'mTvBattery' and method 'onViewClicked'");
        activity.mTvBattery = Utils.castView(view, R.id.tv_battery, "field 'mTvBattery'", TextView.class);
        viewBattery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cooler, "field 'mTvCooler' and method 'onViewClicked'");
        activity.mTvCooler = Utils.castView(view, R.id.tv_cooler, "field 'mTvCooler'", TextView.class);
        viewCooler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_network, "field 'mTvNetWork' and method 'onViewClicked'");
        activity.mTvNetWork = Utils.castView(view, R.id.tv_network, "field 'mTvNetWork'", TextView.class);
        viewNetwork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_notification_cleaner, "field 'mTvNotificationCleaner' and method 'onViewClicked'");
        activity.mTvNotificationCleaner = Utils.castView(view, R.id.tv_notification_cleaner, "field 'mTvNotificationCleaner'", TextView.class);
        viewNotificationCleaner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_app_manager, "field 'mTvAppManager' and method 'onViewClicked'");
        activity.mTvAppManager = Utils.castView(view, R.id.tv_app_manager, "field 'mTvAppManager'", TextView.class);
        viewAppManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_widget, "field 'mTvWidgets' and method 'onViewClicked'");
        activity.mTvWidgets = Utils.castView(view, R.id.tv_widget, "field 'mTvWidgets'", TextView.class);
        viewWidget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // The close icon has no field on the activity, so it is looked up but not cast, and its
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else so that a repeated call is stopped by the check above.
        this.target = null;

        // Clears the activity's references to views of the bound layout. The close icon has no
        // field here, so only the nine label fields are cleared.
        activity.mTvBoost = null;
        activity.mTvClean = null;
        activity.mTvDeepBoost = null;
        activity.mTvBattery = null;
        activity.mTvCooler = null;
        activity.mTvNetWork = null;
        activity.mTvNotificationCleaner = null;
        activity.mTvAppManager = null;
        activity.mTvWidgets = null;

        // Each anonymous listener captures the activity, so setting it to null breaks the path
        // from the view back to the activity. The same is done for all ten views.
        this.viewBoost.setOnClickListener(null);
        this.viewBoost = null;
        this.viewClean.setOnClickListener(null);
        this.viewClean = null;
        this.viewDeepBoost.setOnClickListener(null);
        this.viewDeepBoost = null;
        this.viewBattery.setOnClickListener(null);
        this.viewBattery = null;
        this.viewCooler.setOnClickListener(null);
        this.viewCooler = null;
        this.viewNetwork.setOnClickListener(null);
        this.viewNetwork = null;
        this.viewNotificationCleaner.setOnClickListener(null);
        this.viewNotificationCleaner = null;
        this.viewAppManager.setOnClickListener(null);
        this.viewAppManager = null;
        this.viewWidget.setOnClickListener(null);
        this.viewWidget = null;
        this.viewClose.setOnClickListener(null);
        this.viewClose = null;
    }
}
