/*
 * Hosts the main screen. In init it reports creation, styles the status bar, registers a location
 * permission launcher, preloads ads, builds the tab pages and then sends any launch scene to a
 * feature screen. Tab names come from a tab layout provider, and each recognized name yields both
 * a fragment and a matching tab view in the same order. Scene routing runs again for each new
 * intent, and a second back press within two seconds passes through to the default back handling.
 */
package com.quameza.app.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorlerex.base.BaseActivity;
import com.quameza.app.databinding.ActivityMainBinding;
import com.quameza.app.main.clean.CleanActivity;
import com.quameza.app.main.notification.NotificationListActivity;
import com.quameza.app.main.scan.ScanActivity;
import com.quameza.app.main.setting.SettingActivity;
import com.quameza.app.view.MainTabView;
import com.sup.phone.cleaner.booster.app.R;

import app.stats.Analytics;
import app.stats.Prefs;
import ads.mediation.MediationManager;
import ads.callback.AdProvider;
import app.support.PermissionGuidance;
import app.support.PermissionUtils;
import app.support.PluginLoader;
import app.support.WindowUtils;
import app.report.event.MainReport;
import app.locator.ServiceLocator;
import app.monitor.filter.AppFilter;
import app.ui.main.DefaultTabLayoutProvider;
import app.ui.main.TabLayoutProvider;
import app.cleaner.type.CleanCategory;
import app.ads.AdLayoutUtil;
import app.ads.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面，包含多个tab fragment
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Boolean extra; when true, startSceneActivity shows the splash page ad after any scene
     * routing.
     */
    public static final String EXTRA_IS_NEED_SHOW_SPLASH_AD = "is_need_show_splash_ad";

    /**
     * Used only for the pull_wifi scene. When the permission is granted, its callback starts the
     * WiFi scan with "main" as the source, unlike the mFrom used when the permission is already
     * held.
     */
    private ActivityResultLauncher<String> mWifiLauncher;
    private String mWifiPermission = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows it.
     */
    private long lastBackTime = 0;

    @Override
    public void init() {
        MainReport.reportCreate();
        WindowUtils.setTransparentStatusBar(getWindow());
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_main_status_bar));
        mWifiLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                ScanActivity.Companion.start(this, "main", CleanCategory.WIFI);
            }
        });
        initView();
        requestAd();
        initViewPager();
        // Runs after the launcher is registered above, since a pull_wifi scene may launch it
        // straight away.
        startSceneActivity(getIntent());
    }

    private void initView() {
        mBinding.ivSetting.setOnClickListener(v -> {
            Analytics.logEvent("main", "setting", null);
            SettingActivity.Companion.start(this, "main");
        });
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        List<MainTabView> tabViews = new ArrayList<>();

        TabLayoutProvider service = (TabLayoutProvider) PluginLoader.createInstance(this, (Class) DefaultTabLayoutProvider.class,
                "ProjectData");
        // A missing plugin gives the default provider; a failed instantiation gives null, which
        // the default provider also covers.
        TabLayoutProvider tabLayoutProvider = service == null ? new DefaultTabLayoutProvider() : service;
        // Both loops below walk this same list and skip empty and unrecognized names the same way,
        // so fragments and tabViews stay index-aligned: for ["main", "", "tool"] each list gets
        // two entries, main at 0 and tool at 1.
        List<String> tabLayoutList = tabLayoutProvider.getTabLayoutList();
        for (String tab : tabLayoutList) {
            if (TextUtils.isEmpty(tab)) {
                continue;
            }
            if ("main".equalsIgnoreCase(tab)) {
                fragments.add(new MainFragment().getInstance(this));
            } else if ("tool".equalsIgnoreCase(tab)) {
                fragments.add(new ToolFragment().getInstance(this));
            } else if ("browse".equalsIgnoreCase(tab)) {
                fragments.add(new BrowseFragment().getInstance(this));
            }
        }

        for (String tab : tabLayoutList) {
            if (TextUtils.isEmpty(tab)) {
                continue;
            }
            if ("main".equalsIgnoreCase(tab)) {
                tabViews.add(new MainTabView(this,
                        R.drawable.ic_tab_main_h, R.drawable.ic_tab_main_l,
                        getString(R.string.main_tab_main), 0xFFB9C7D4, 0xFF000000));
            } else if ("tool".equalsIgnoreCase(tab)) {
                tabViews.add(new MainTabView(this,
                        R.drawable.ic_tab_tool_h, R.drawable.ic_tab_tool_l,
                        getString(R.string.main_tab_tool), 0xFFB9C7D4, 0xFF000000));
            } else if ("browse".equalsIgnoreCase(tab)) {
                tabViews.add(new MainTabView(this,
                        R.drawable.ic_tab_brower_h, R.drawable.ic_tab_brower_l,
                        getString(R.string.main_tab_browse), 0xFFB9C7D4, 0xFF000000));
            }
        }

        // Swiping is disabled, so pages change only when set from code.
        mBinding.viewPager2.setUserInputEnabled(false);
        mBinding.viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt fragment for the position instead of creating a new one;
                // the item count equals the number of recognized tab names.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        for (MainTabView view : tabViews) {
            mBinding.tabLayout.addTabView(view);
        }
        // The first page is selected and reported before the switch listener is set.
        int index = 0;
        log(index);
        mBinding.tabLayout.init(index);
        mBinding.tabLayout.attachViewPager2(mBinding.viewPager2);
        // Each switch reports the target index. When the resource flag is on, switching to index 0
        // or 1 shows the permission guidance at most once, because the preference is set to false
        // before the dialog is shown.
        mBinding.tabLayout.setListener((from, to) -> {
            log(to);
            if (getResources().getBoolean(R.bool.main_tab_click_show_permission_dialog)) {
                if (to < 2 && Prefs.getBoolean("canShowPermissionDialog_1", true)) {
                    Prefs.putBoolean("canShowPermissionDialog_1", false);
                    PermissionGuidance.showPermissionGuidance(mActivity, "tab", mFrom, null);
                }
            }
        });
        if (getResources().getBoolean(R.bool.main_into_show_permission_dialog)) {
            // Runs 500 ms later; the preference is set to false only after the guidance is shown,
            // and while it stays false the dialog is not shown again.
            mBinding.getRoot().postDelayed(() -> {
                if (Prefs.getBoolean("canShowPermissionDialog_0", true)) {
                    PermissionGuidance.showPermissionGuidance(mActivity, "main", mFrom, null);
                    Prefs.putBoolean("canShowPermissionDialog_0", false);
                }
            }, 500);
        }
        // Counts raw entries, including empty or unrecognized names, so a list with a single entry
        // hides the tab bar.
        if (tabLayoutList.size() <= 1) {
            mBinding.tabLayout.setVisibility(View.GONE);
        }
    }

    private void log(int index) {
        // Only indices 0 and 1 map to report names; any other index reports nothing.
        switch (index) {
            case 0:
                MainReport.reportTab("clean");
                break;
            case 1:
                MainReport.reportTab("browser");
                break;
            default:
                break;
        }
    }

    private void requestAd() {
        // Preloads three page ads and three view ads, all tagged "main_create". The view ads get
        // card layout lists: middle cards for main and scan, big cards for result.
        AdProvider adProvider = MediationManager.getService(AdProvider.class);
        adProvider.requestAd(this, "page_ad_scan", "main_create", null);
        adProvider.requestAd(this, "page_ad_result", "main_create", null);
        adProvider.requestAd(this, "page_ad_other", "main_create", null);

        adProvider.requestAd(this, "view_ad_main", "main_create",
                AdLayoutUtil.getMiddleCardLayouts());
        adProvider.requestAd(this, "view_ad_scan", "main_create",
                AdLayoutUtil.getMiddleCardLayouts());
        adProvider.requestAd(this, "view_ad_result", "main_create",
                AdLayoutUtil.getBigCardLayouts());
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty scene means a normal open, so each such resume reports a show.
        if (TextUtils.isEmpty(mScene)) {
            MainReport.reportShow();
        } else {
            //场景只处理一次，清空后下次onResume才上报展示
            mScene = null;
        }
    }

    @Override
    public void onBackPressed() {
        MainReport.reportBack();
        // Example: a press at 10000 ms shows the toast, and a press at 11500 ms (1500 apart, not
        // over 2000) exits. A press at 12500 ms instead would show the toast again and reset the
        // time.
        if ((System.currentTimeMillis() - lastBackTime) > 2000) {
            lastBackTime = System.currentTimeMillis();
            ToastUtil.showShortToast(this, getString(R.string.main_exit_title));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view ad requested as view_ad_main in requestAd.
        MediationManager.getService(AdProvider.class).releaseAd("view_ad_main");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent.
        setIntent(intent);
        startSceneActivity(intent);
    }

    /**
     * 根据场景跳转到对应的功能页
     */
    private void startSceneActivity(Intent intent) {
        // Each scene maps to one screen, and paired cases share a target; for example, pull_charge
        // and pull_battery both start the battery scan. Unknown scenes open nothing.
        if (!TextUtils.isEmpty(mScene)) {
            AppFilter appFilter = ServiceLocator.getInstance().getService(AppFilter.class);
            switch (mScene) {
                case "pull_boost":
                    ScanActivity.Companion.start(this, mFrom, CleanCategory.MEMORY);
                    break;
                case "pull_charge":
                case "pull_battery":
                    ScanActivity.Companion.start(this, mFrom, CleanCategory.BATTERY);
                    break;
                case "pull_cool":
                    ScanActivity.Companion.start(this, mFrom, CleanCategory.TEMPERATURE);
                    break;
                case "pull_install":
                case "pull_security":
                    ScanActivity.Companion.start(this, mFrom, CleanCategory.ANTIVIRUS);
                    break;
                case "pull_uninstall":
                case "pull_clean":
                    CleanActivity.start(this, mFrom, CleanCategory.JUNK_CLEAN, null);
                    break;
                case "pull_wifi":
                    // Scans right away only if fine location is already granted; otherwise the
                    // launcher asks, and its callback starts the scan on grant.
                    if (PermissionUtils.hasAllPermissions(this, mWifiPermission)) {
                        ScanActivity.Companion.start(this, mFrom, CleanCategory.WIFI);
                    } else {
                        mWifiLauncher.launch(mWifiPermission);
                    }
                    break;
                case "pull_notification_cleaner":
                    NotificationListActivity.start(this, "pull_notification_cleaner");
                    break;
                default:
                    break;
            }
        }
        // Checked even when no scene is set, so a plain open can also show the splash ad.
        if (intent.getBooleanExtra(EXTRA_IS_NEED_SHOW_SPLASH_AD, false)) {
            //开屏结束后展示广告
            MediationManager.getService(AdProvider.class).showPageAd(this, "page_ad_splash", "splash_finish");
        }
    }

    /**
     * @param scene 场景来源
     */
    public static void start(Activity activity, String scene, String from,
                             boolean isNeedShowSplashAd) {
        // A null activity returns without launching anything.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("scene", scene);
        intent.putExtra("extra_from", from);
        intent.putExtra(EXTRA_IS_NEED_SHOW_SPLASH_AD, isNeedShowSplashAd);
        activity.startActivity(intent);
    }

}
