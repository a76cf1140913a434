/*
 * Menu screen that lists the app's cleaning and tuning features and opens the matching screen for
 * each tap, logging the tap through MoreLog first. ButterKnife binds the views from the layout
 * returned by getLayoutResId, and onViewClicked picks its action by the clicked view's id. Boost,
 * deep boost and junk clean open an animation screen instead when isUnderProtection reports their
 * category. Battery, cooler and network taps always open the animation screen. The notification
 * cleaner shows a permission dialog when notification access is missing. Each time the window
 * gains focus, the bottom padding of each listed label is set according to how many lines its text
 * wraps to.
 */
package com.quameza.app.main.morefunction;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quameza.app.dialog.LottiePermissionDialog;
import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.appmanager.UninstallAppActivity;
import com.quameza.app.main.base.BaseActivity;
import com.quameza.app.main.boost.BoostActivity;
import com.quameza.app.main.boost.DeepBoostActivity;
import com.quameza.app.main.clean.CleanActivity;
import com.quameza.app.main.notification.NotificationListActivity;
import com.quameza.app.main.widgets.WidgetsActivity;
import com.sup.phone.cleaner.booster.app.R;

import app.cleaner.type.CleanCategory;
import app.permission.PermissionChecker;
import app.report.event.MoreLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressLint("NonConstantResourceId")
public class MoreActivity extends BaseActivity {
    @BindView(R.id.tv_boost)
    public TextView mTvBoost;
    @BindView(R.id.tv_clean)
    public TextView mTvClean;
    @BindView(R.id.tv_deep_boost)
    public TextView mTvDeepBoost;
    @BindView(R.id.tv_battery)
    public TextView mTvBattery;
    @BindView(R.id.tv_cooler)
    public TextView mTvCooler;
    @BindView(R.id.tv_network)
    public TextView mTvNetWork;
    @BindView(R.id.tv_notification_cleaner)
    public TextView mTvNotificationCleaner;
    @BindView(R.id.tv_app_manager)
    public TextView mTvAppManager;
    @BindView(R.id.tv_widget)
    public TextView mTvWidgets;


    /**
     * getLineCount is 0 until the TextView has been laid out, and 0 falls into the single-line
     * branch. That is why this runs from onWindowFocusChanged. Left, top and right padding are
     * kept as they are.
     */
    private void setTextPadding(TextView... menus) {
        for (TextView menu : menus) {
            if (menu.getLineCount() > 1) {
                menu.setPadding(menu.getPaddingLeft(), menu.getPaddingTop(), menu.getPaddingRight(), 0);
            } else {
                // getDimension returns pixels as a float, and the cast truncates it: 12.75 becomes
                // 12.
                menu.setPadding(menu.getPaddingLeft(), menu.getPaddingTop(), menu.getPaddingRight(),
                        (int) getResources().getDimension(R.dimen.more_text_padding_bottom));
            }
        }
    }

    /**
     * 启动Activity
     */
    public static void start(Context context) {
        // A null context is ignored rather than causing an exception.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MoreActivity.class);
        // Starting an activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK. Started from an Activity, the screen joins the caller's
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void init() {
        setStatusBarColor(R.color.blueMain);
        setNavigationBarColor(R.color.more_activity_bg);
    }

    @OnClick({R.id.tv_boost, R.id.tv_clean, R.id.tv_deep_boost, R.id.tv_battery, R.id.tv_cooler,
            R.id.tv_network, R.id.tv_notification_cleaner, R.id.tv_app_manager, R.id.iv_close, R.id.tv_widget})
    public void onViewClicked(View view) {
        // Most feature cases log the tap and then pass "more" as the origin label to the screen
        // they open.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_boost:
                MoreLog.logBoost();
                // While the MEMORY category is under protection, the animation screen is shown and
                // the method returns before BoostActivity starts.
                if (isUnderProtection(CleanCategory.MEMORY)) {
                    CourseAnimActivity.start(this, CleanCategory.MEMORY, "more", true, false, "");
                    return;
                }
                BoostActivity.start(this, "more");
                break;
            case R.id.tv_clean:
                MoreLog.logClean();
                // The same diversion as for boost, here checked against the JUNK_CLEAN category
                // before CleanActivity starts.
                if (isUnderProtection(CleanCategory.JUNK_CLEAN)) {
                    CourseAnimActivity.start(this, CleanCategory.JUNK_CLEAN, "more", true, false, "");
                    return;
                }
                CleanActivity.start(this, "more", CleanCategory.JUNK_CLEAN, null);
                break;
            case R.id.tv_deep_boost:
                MoreLog.logDeepBoost();
                // Deep boost checks the same MEMORY category as boost, so both entries divert
                // together.
                if (isUnderProtection(CleanCategory.MEMORY)) {
                    CourseAnimActivity.start(this, CleanCategory.MEMORY, "more", true, false, "");
                    return;
                }
                DeepBoostActivity.start(this, "more");
                break;
            case R.id.tv_battery:
                MoreLog.logBattery();
                // Battery, cooler and network have no protection check: each always opens
                // CourseAnimActivity with its own category.
                CourseAnimActivity.start(this, CleanCategory.BATTERY, "more", true, false, "");
                break;
            case R.id.tv_cooler:
                MoreLog.logCooler();
                CourseAnimActivity.start(this, CleanCategory.TEMPERATURE, "more", true, false, "");
                break;
            case R.id.tv_network:
                MoreLog.logNetwork();
                CourseAnimActivity.start(this, CleanCategory.WIFI, "more", true, false, "");
                break;
            case R.id.tv_notification_cleaner:
                MoreLog.logNotificationCleaner();
                // If notification access is already granted, the list opens directly. Otherwise
                // the dialog is given a callback that opens the same list from this activity.
                if (PermissionChecker.hasNotificationAccess(this)) {
                    NotificationListActivity.start(this, "more");
                } else {
                    new LottiePermissionDialog(this, CleanCategory.NOTIFICATION_CLEAN,
                            getString(R.string.dialog_notification_content), "more", new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            NotificationListActivity.start(MoreActivity.this, "more");
                            return null;
                        }
                    }).show();
                }
                break;
            case R.id.tv_app_manager:
                MoreLog.logAppManager();
                // The only entry that passes no origin label to the screen it opens.
                UninstallAppActivity.start(this);
                break;
            case R.id.tv_widget:
                MoreLog.logWidget();
                WidgetsActivity.start(this, "more");
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only runs on gaining focus, when the labels have been laid out; losing focus leaves the
        // padding as it is.
        if (hasFocus) {
            // 文字多于一行时去掉底部padding，一行时使用more_text_padding_bottom
            setTextPadding(mTvAppManager, mTvBattery, mTvBoost, mTvClean, mTvCooler,
                    mTvDeepBoost, mTvNotificationCleaner, mTvNetWork);
        }
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain every id used by @BindView and @OnClick above, or binding fails
        // when the screen opens.
        return R.layout.activity_more;
    }
}
