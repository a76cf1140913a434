/*
 * Shows the result screen for an optimization category: a header with a title, icon and status
 * text, followed by suggestion cards and an ad slot in a RecyclerView. The static start methods
 * pack the category, source and an ad-readiness flag into the Intent. init reads these extras,
 * fills the header, and builds cards through a plugin provider or the default one. It then
 * attaches CardAdapter, inserts the ad slot, and posts the header insertion. Card clicks route to
 * the matching scan, clean or notification screen, some of them behind a permission request. Ads
 * are requested at the end of init, shown on back press, and released in onDestroy together with
 * the pending header task and the process lifecycle observer.
 */
package com.quameza.app.main.result;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlerex.permission.RequestPermissionActivity;
import com.quameza.app.databinding.ActivityCompletePageBinding;
import com.quameza.app.main.base.BaseSceneActivity;
import com.quameza.app.main.clean.CleanActivity;
import com.quameza.app.main.notification.NotificationListActivity;
import com.quameza.app.main.scan.ScanActivity;
import com.sup.phone.cleaner.booster.app.R;

import ads.callback.AdProvider;
import ads.mediation.MediationManager;
import app.card.CardBean;
import app.card.CardProvider;
import app.card.CategoryBean;
import app.card.DefaultCardProvider;
import app.cleaner.monitor.Monitor;
import app.cleaner.type.CleanCategory;
import app.locator.ServiceLocator;
import app.monitor.filter.AppFilter;
import app.permission.PermissionChecker;
import app.report.event.PermissionGuideTracker;
import app.permission.PermissionType;
import app.request.callback.PermissionCallback;
import app.report.event.AnimNotificationReport;
import app.report.event.ResultReport;
import app.scan.JunkScanner;
import app.stats.Prefs;
import app.support.PluginLoader;

import java.util.ArrayList;
import java.util.List;

public class CompletePageActivity extends BaseSceneActivity<ActivityCompletePageBinding> {
    /**
     * The extra keys below are written by start and read back in init.
     */
    public static final String CLEAN_MEMORY_SIZE = "clean_memory_size";
    public static final String OPTIMIZE_TYPE = "optimize_type";
    private static final String KEY_IS_EMPTY_RESULT = "is_empty_result";
    private static final String IS_THERE_PAGE_AD_RESULT_CACHE = "is_there_page_ad_result_cache";
    /**
     * Kept so onDestroy can remove it from the process-wide lifecycle, which outlives this
     * activity.
     */
    private LifecycleEventObserver mHomeObserver;

    public TextView tvOptimize;
    public ImageView tickView;
    private CleanCategory mOptimizeType;
    private int mOptimizeValue;
    private AdProvider mIMediationMgr;
    private CardAdapter mAdapter;
    private View mHeaderView;
    private JunkScanner mInfoMgr;
    /**
     * Offsets used by the item decoration: a side inset (set to 0), a top margin for the first
     * row, and the spacing below each card.
     */
    private int mLeft, mTop, mCardSpacing;
    /**
     * Kept so onDestroy can cancel the header insertion if it has not run yet.
     */
    private Runnable mRunnable;
    private boolean mIsEmptyResult;
    private String mCleanMemorySize;
    private AppFilter mProtectMgr;

    private ActivityResultLauncher<String> mWifiLauncher;
    /**
     * Requested through mWifiLauncher when the WiFi card is clicked.
     */
    private String mWifiPermission = "android.permission.ACCESS_FINE_LOCATION";

    /**
     * Uses the Monitor service at index 0. One item gives the singular string with 1; for example,
     * 5 items give the plural string with 5. A null or empty category falls back to the generic
     * antivirus text.
     */
    private String getVirusText() {
        CategoryBean item = ServiceLocator.getServiceAt(Monitor.class, 0).getItem();
        if (item != null && item.getItemCount() > 0) {
            if (item.getItemCount() == 1) {
                return String.format(getString(R.string.complete_info_virus1), 1);
            } else {
                return String.format(getString(R.string.complete_info_virus2), item.getItemCount());
            }
        } else {
            return getString(R.string.complete_info_antivirus);
        }

    }

    /**
     * A non-null group on the category of the Monitor service at index 1 selects the risk text;
     * otherwise the plain WiFi text is used.
     */
    private String getWifiText() {
        CategoryBean item = ServiceLocator.getServiceAt(Monitor.class, 1).getItem();
        if (item != null && item.getGroup() != null) {
            return getString(R.string.complete_info_wifi_risk);
        } else {
            return getString(R.string.complete_info_wifi);
        }
    }

    /**
     * Observes the whole process rather than this activity, so ON_STOP fires when the app as a
     * whole moves to the background, and each such stop is reported.
     */
    private void homeListener() {
        mHomeObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
                switch (event) {
                    case ON_STOP:
                        ResultReport.reportHome();
                        break;
                    default:
                        break;
                }

            }
        };
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mHomeObserver);
    }

    /**
     * Loads both ad units under the same keys that onBackPressed and CardAdapter later use to show
     * them.
     */
    private void requestAd() {
        mIMediationMgr.requestAd(this, "page_ad_other", "complete_create", null);
        mIMediationMgr.requestAd(this, "view_ad_result", "complete_create", null);
    }

    /**
     * Posting defers the header insertion until after the current main-thread work. The null check
     * matters because init issues this post before mAdapter is assigned.
     */
    private void riseRecyclerView() {
        mRunnable = () -> {
            if (mBinding.recyclerView != null && mAdapter != null) {
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mAdapter.addHeaderView(mHeaderView);
            }
        };
        mBinding.recyclerView.post(mRunnable);
    }

    private void showOptimizeInfo(CleanCategory cleanerType) {
        String titleName = "";
        // Default icon, kept by categories that set only a title (large file, empty folder and the
        // app-specific cleans). Unlisted categories set 0, which leaves no icon and an empty
        // title.
        int resId = R.drawable.ic_result_page_clean;
        switch (cleanerType) {
            case JUNK_CLEAN:
                titleName = getString(R.string.main_card_clean);
                resId = R.drawable.ic_result_page_clean;
                break;
            case MEMORY:
                titleName = getString(R.string.main_card_memory);
                resId = R.drawable.ic_result_page_boost;
                break;
            case BATTERY:
                titleName = getString(R.string.main_card_battery);
                resId = R.drawable.ic_result_page_battery;
                break;
            case TEMPERATURE:
                titleName = getString(R.string.main_card_temperature);
                resId = R.drawable.ic_result_page_cool;
                break;
            case WIFI:
                titleName = getString(R.string.main_card_wifi);
                resId = R.drawable.ic_result_page_network;
                break;
            case ANTIVIRUS:
                titleName = getString(R.string.main_card_antivirus);
                resId = R.drawable.ic_result_page_security;
                break;

            case LARGE_FILE:
                titleName = getString(R.string.main_card_large_file);
                break;
            case EMPTY_FOLDER:
                titleName = getString(R.string.main_card_empty_folder);
                break;
            case TIKTOK_CLEAN:
                titleName = getString(R.string.main_card_tiktok_clean);
                break;
            case WHATSAPP_CLEAN:
                titleName = getString(R.string.main_card_whatsapp_clean);
                break;
            case YOUTUBE_CLEAN:
                titleName = getString(R.string.main_card_youtube_clean);
                break;
            case NOTIFICATION_CLEAN:
                titleName = getString(R.string.main_card_notification_clean);
                resId = R.drawable.ic_result_page_notification;
                break;
            default:
                resId = 0;
                break;
        }

        mBinding.myToolbar.setTitle(titleName);
        tickView.setImageResource(resId);

        if (cleanerType == CleanCategory.WIFI) {

            tvOptimize.setText(getWifiText());
        } else if (cleanerType == CleanCategory.ANTIVIRUS) {
            tvOptimize.setText(getVirusText());
        } else if (cleanerType == CleanCategory.NOTIFICATION_CLEAN) {
            tvOptimize.setText(R.string.complete_info_notification_clean);
        } else {
            tvOptimize.setText(R.string.complete_info_complete);
        }
        // The protected mark and setSceneTime run only when isProtected returns false for this
        // category, so a category already marked skips both.
        if (!mProtectMgr.isProtected(cleanerType)) {
            mProtectMgr.markProtected(cleanerType);
            setSceneTime();
        }
    }

    public static void start(Activity activity, CleanCategory cleanerType, String from, boolean isClean, String sizes) {
        // Passes an empty package name for callers that have none.
        start(activity, cleanerType, from, "", isClean, sizes);
    }

    public static void start(Activity activity, CleanCategory cleanerType, String from, String pkgName, boolean isClean, String sizes) {
        Intent intent = new Intent(activity, CompletePageActivity.class);
        intent.putExtra(OPTIMIZE_TYPE, cleanerType);
        intent.putExtra("extra_from", from);
        intent.putExtra(CLEAN_MEMORY_SIZE, sizes);
        intent.putExtra(KEY_IS_EMPTY_RESULT, isClean);
        intent.putExtra("intent_extra_pack_name", pkgName);
        // isAdReady is called here for its side effect on "page_ad_result" before the
        // page starts; its return value becomes the flag that makes the adapter destroy ads after
        // binding.
        intent.putExtra(IS_THERE_PAGE_AD_RESULT_CACHE,
                MediationManager.getService(AdProvider.class).isAdReady("page_ad_result", false));
        activity.startActivity(intent);
        // Applied right after startActivity so the new page enters with the slide animations.
        activity.overridePendingTransition(R.anim.anim_slide_bottom, R.anim.anim_slide_top);
    }

    @Override
    public List<String> getSceneList() {
        // Scene keys for the current category. Categories without a case return an empty list.
        List<String> sceneKeys = new ArrayList<>();
        switch (mOptimizeType) {
            case JUNK_CLEAN:
                sceneKeys.add("pull_uninstall");
                sceneKeys.add("pull_clean");
                break;
            case MEMORY:
                sceneKeys.add("pull_boost");
                break;
            case BATTERY:
                sceneKeys.add("pull_battery");
                sceneKeys.add("pull_charge");
                break;
            case TEMPERATURE:
                sceneKeys.add("pull_cool");
                break;
            case WIFI:
                sceneKeys.add("pull_wifi");
                sceneKeys.add("pull_mobile");
                break;
            case ANTIVIRUS:
                sceneKeys.add("pull_install");
                sceneKeys.add("pull_security");
                break;
            default:
                break;
        }
        return sceneKeys;
    }

    @Override
    public void init() {

        // Counts visits to this page in the default SharedPreferences; apply saves without
        // blocking init.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blueMain));
        SharedPreferences sceneSp = PreferenceManager.getDefaultSharedPreferences(this);
        int count = sceneSp.getInt("sp_complete_count", 0);

        SharedPreferences.Editor editor = sceneSp.edit();
        editor.putInt("sp_complete_count", count + 1);
        editor.apply();

        // 权限
        mWifiLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            // Only a granted permission opens the WiFi scan and closes this page; a denial leaves
            // it open. The launcher is registered during init because the Activity Result API
            // requires registration before the activity is started.
            if (result) {
                ScanActivity.Companion.start(this, "card", CleanCategory.WIFI);
                finish();
            }
        });

        ServiceLocator.getInstance().getService(JunkScanner.class).setScanning(true);

        mIMediationMgr = MediationManager.getService(AdProvider.class);

        // Inflated with the page root for layout params but not attached; the adapter later places
        // it as the header row.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.complete_page_big, mBinding.rlCompletePage, false);
        tickView = mHeaderView.findViewById(R.id.tick_view);
        tvOptimize = mHeaderView.findViewById(R.id.tv_optimize);
        mInfoMgr = ServiceLocator.getInstance().getService(JunkScanner.class);
        mProtectMgr = ServiceLocator.getInstance().getService(AppFilter.class);

        Intent intent = getIntent();
        // The category must be present: showOptimizeInfo and getSceneList switch on it, and a
        // switch on a null enum throws.
        mOptimizeType = (CleanCategory) intent.getSerializableExtra(OPTIMIZE_TYPE);
        mCleanMemorySize = intent.getStringExtra(CLEAN_MEMORY_SIZE);
        mIsEmptyResult = intent.getBooleanExtra(KEY_IS_EMPTY_RESULT, false);

        mBinding.myToolbar.setToolbarListener(this::onBackPressed);

        if (mOptimizeType == CleanCategory.ANTIVIRUS) {
            Prefs.putBoolean("use_virus", true);
        }

        showOptimizeInfo(mOptimizeType);

        homeListener();

        // Posted before the adapter is created below; the runnable reads mAdapter only when it
        // runs.
        riseRecyclerView();

        // A plugin-loaded provider is used when one is available; otherwise the built-in default
        // supplies the cards.
        CardProvider cardProvider = PluginLoader.createInstance(this, CardProvider.class, "ResultHelper");
        if (cardProvider == null) {
            cardProvider = new DefaultCardProvider();
        }
        List<CardBean> cardList = cardProvider.createCards(mProtectMgr.getVisibleApps(), this);

        ResultReport.reportShow(cardList, mOptimizeType, mFrom);

        // The adapter copies cardList, so cardList.size() below still counts only cards.
        mAdapter = new CardAdapter(cardList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCardSpacing = (int) getResources().getDimension(R.dimen.card_item_spacing);
        mLeft = 0;
        mTop = (int) getResources().getDimension(R.dimen.card_margin_top);
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A header at position 0 gets only a bottom gap of mTop. Other rows get side
                // insets and mCardSpacing below, plus mTop above when position 0 is a card because
                // no header has been inserted yet.
                int adapterPosition = parent.getChildAdapterPosition(view);
                if (mAdapter.hasHeader() && adapterPosition == 0) {
                    outRect.bottom = mTop;
                } else {
                    outRect.set(mLeft, 0, mLeft, mCardSpacing);
                    if (adapterPosition == 0) {
                        outRect.top = mTop;
                    }
                }
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        // With no header yet, the ad slot goes to position 0, and the posted header insertion
        // later shifts it to 1. The ad-readiness flag saved by start becomes the adapter's stop
        // flag.
        mAdapter.addAD(cardList.size(), "view_ad_result", intent.getBooleanExtra(IS_THERE_PAGE_AD_RESULT_CACHE, false));
        // Each handled card reports the click and opens the matching screen. Categories without a
        // case, such as large file, do nothing.
        mAdapter.setOnCardItemClickListener(cleaner -> {
            String from = "card";
            switch (cleaner) {
                case JUNK_CLEAN: {
                    ResultReport.reportJunkClean();
                    // Finishing after the next screen starts removes this result page from the
                    // back stack.
                    CleanActivity.start(mActivity, from, CleanCategory.JUNK_CLEAN, null);
                    finish();
                    break;
                }

                case BATTERY: {
                    ResultReport.reportClick(cleaner.getLabel());
                    ScanActivity.Companion.start(this, from, CleanCategory.BATTERY);
                    finish();
                    break;
                }

                case WIFI: {
                    ResultReport.reportNetwork();
                    // This page stays open until mWifiLauncher receives a granted result.
                    mWifiLauncher.launch(mWifiPermission);
                    break;
                }

                case ANTIVIRUS: {
                    ResultReport.reportClick(cleaner.getLabel());
                    ScanActivity.Companion.start(this, from, CleanCategory.ANTIVIRUS);
                    finish();
                    break;
                }
                case TEMPERATURE: {
                    ResultReport.reportClick(cleaner.getLabel());
                    ScanActivity.Companion.start(this, from, CleanCategory.TEMPERATURE);
                    finish();
                    break;
                }
                case MEMORY: {
                    ResultReport.reportClick(cleaner.getLabel());
                    ScanActivity.Companion.start(this, from, CleanCategory.MEMORY);
                    finish();
                    break;
                }
                case NOTIFICATION_CLEAN: {
                    ResultReport.reportNotificationClean();
                    // With access, the notification list opens at once. Without it, a permission
                    // screen opens, and the list and finish follow only on a grant.
                    if (PermissionChecker.hasNotificationAccess(this)) {
                        NotificationListActivity.start(this, "more");
                        finish();
                    } else {
                        PermissionGuideTracker.INSTANCE.reportApply("notification_cleaner", mFrom, PermissionType.NOTIFICATION_ACCESS);
                        RequestPermissionActivity.start(this, PermissionType.NOTIFICATION_ACCESS,
                                new PermissionCallback() {
                                    @Override
                                    public void onResult(boolean granted, @NonNull List<String> granted_list, @NonNull List<String> denied_list) {
                                        if (granted) {
                                            PermissionGuideTracker.INSTANCE.reportSuccess("notification_cleaner", mFrom, PermissionType.NOTIFICATION_ACCESS);
                                            NotificationListActivity.start(CompletePageActivity.this, "more");
                                            AnimNotificationReport.reportPermission();
                                            finish();
                                        }
                                    }
                                });
                    }
                    break;

                }
            }
        });
        requestAd();
    }

    @Override
    public void onBackPressed() {
        // The page ad is shown before super.onBackPressed closes the page.
        mIMediationMgr.showPageAd(this, "page_ad_other", "complete_finish");
        ResultReport.reportBack();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cancels a header insertion that has not run yet, so it cannot reach the adapter after
        // destruction.
        if (mBinding.recyclerView != null && mRunnable != null) {
            mBinding.recyclerView.removeCallbacks(mRunnable);
        }
        mIMediationMgr.releaseAd("page_ad_result");
        mIMediationMgr.releaseAd("view_ad_result");
        // Without this removal, the process-wide lifecycle would keep the observer, and the
        // activity it captures, after destroy.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mHomeObserver);
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResumeAd in onResume for this same activity.
        mIMediationMgr.destroyAd(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIMediationMgr.onResumeAd(this);
    }
}
