/*
 * Builds the app's home screen: a storage card with a usage bar, feature cards shown or hidden by
 * the clean config, click handlers that open the matching clean or scan screen, and a banner ad.
 * init() gets the ad, scanner and config services, registers the listeners, then fills the card
 * and wires the clicks. onStart and initMainCard read the scanner and config fields, so init() has
 * to run before them. When the scanner's scanning flag is set, onStart may show the rate dialog,
 * then clears the flag and redraws the card. The mShowedDialog flag keeps the net-check and rate
 * dialogs from opening on top of each other.
 */
package com.quameza.app.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorlerex.base.BaseFragment;
import com.quameza.app.databinding.FragmentMainBinding;
import com.quameza.app.dialog.LottiePermissionDialog;
import com.quameza.app.dialog.NetCheckDialog;
import com.quameza.app.main.appmanager.UninstallAppActivity;
import com.quameza.app.main.clean.CleanActivity;
import com.quameza.app.main.notification.NotificationListActivity;
import com.quameza.app.main.scan.ScanActivity;
import com.quameza.app.main.setting.RateUsDialog;
import com.quameza.app.view.MainPercentView;
import com.sup.phone.cleaner.booster.app.R;

import ads.mediation.MediationManager;
import ads.callback.AdListenerAdapter;
import ads.callback.AdProvider;
import ads.callback.KeyedAdUnit;

import app.ui.main.MainFragmentCallback;
import app.locator.ServiceLocator;
import app.cleaner.scan.CleanTask;
import app.config.api.CleanConfigProvider;
import app.scan.JunkScanner;
import app.report.event.MainReport;
import app.report.event.RateReport;
import app.cleaner.type.CleanCategory;
import app.ads.AdLayoutUtil;
import app.ads.SizeUtil;
import app.ads.StorageStatsUtil;
import app.permission.PermissionChecker;
import app.permission.PermissionType;
import app.support.PermissionUtils;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment<FragmentMainBinding> {
    public final static String EXTRA_IS_NEED_SHOW_SPLASH_AD = "is_need_show_splash_ad";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_SCENE = "scene";

    private CleanTask mICleanMgr;
    private JunkScanner mPhoneInfoMgr;
    private AdProvider mIMediationMgr;
    private CleanConfigProvider mICloudConfig;
    /**
     * True from a dialog's show() until its dismiss listener resets it, so onStart won't open the
     * rate dialog over one that is already showing.
     */
    private boolean mShowedDialog = false;
    /**
     * Set only after showViewAd gets a true result, so the banner is shown at most once per
     * fragment instance; a failed attempt leaves it false so a later call can retry.
     */
    private boolean mIsMainAdImpression = false;
    private ActivityResultLauncher<String> mWifiLauncher;
    private LifecycleEventObserver mHomeObserver;
    /**
     * Checked before the Wi-Fi scan opens; if it is missing, the card's click requests it through
     * mWifiLauncher instead.
     */
    private String mWifiPermission = Manifest.permission.ACCESS_FINE_LOCATION;

    public MainFragment() {
        this.mICleanMgr = ServiceLocator.getService(CleanTask.class);
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP when the whole app goes to the background, not when one
     * screen stops. That makes this a home-press report; onDestroyView removes the observer that
     * is added here.
     */
    private void homeListener() {
        mHomeObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_STOP) {
                MainReport.reportHome();
            }
        };
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mHomeObserver);
    }

    /**
     * Computes the percentage from the storage sizes and sets which category cards and spacers are
     * visible. It is called from init() and again from every onStart, so the figures and the
     * config-driven visibility refresh each time the screen returns.
     */
    @SuppressLint("SetTextI18n")
    private void initMainCard() {
        int visibility;
        // The code reads index 0 as the used bytes and index 1 as the total bytes.
        long[] temp = StorageStatsUtil.getStorageSizes(mContext);
        long storageTotal = temp[1];
        long storageUsed = temp[0];

        String[] storageUsedStrings = SizeUtil.formatSizeShort(storageUsed);
        String[] storageTotalStrings = SizeUtil.formatSizeShort(storageTotal);
        mBinding.layoutMainCard.tvStorageUsage.setText(storageUsedStrings[0] + storageUsedStrings[1] + " / " + storageTotalStrings[0] + storageTotalStrings[1]);
        // Truncates to a whole percent: 48 GB used of 64 GB gives 48 * 100 / 64 = 75, shown as
        // "75%"; 32.9 would show as "32%".
        mBinding.layoutMainCard.tvUsagePercent.setText((int) ((float) storageUsed * 100.f / (float) storageTotal) + "%");

        List<MainPercentView.Item> list = new ArrayList<>();
        // With all-files access, the bar is left as it is and a media scan starts; onFilesScanned
        // later draws the image, video and other segments. Without that access, one segment shows
        // the used fraction, e.g. 0.75.
        if (PermissionChecker.hasPermission(mContext, PermissionType.MANAGE_APP_ALL_FILE)) {
            mPhoneInfoMgr.scanMediaFiles();
        } else {
            list.add(new MainPercentView.Item(mContext.getResources().getColor(R.color.main_color_all), storageUsed * 1.0f / storageTotal));
            mBinding.layoutMainCard.viewPercent.setData(list);
        }

        mBinding.card1.setVisibility(mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card1.getTag().toString())) ? View.VISIBLE : View.GONE);
        mBinding.card2.setVisibility(mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card2.getTag().toString())) ? View.VISIBLE : View.GONE);
        // The spacer is hidden only when both cards in the row are gone, so a single visible card
        // keeps its gap.
        mBinding.space1.setVisibility((mBinding.card1.getVisibility() == View.GONE && mBinding.card2.getVisibility() == View.GONE) ? View.GONE : View.VISIBLE);

        mBinding.card3.setVisibility(mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card3.getTag().toString())) ? View.VISIBLE : View.GONE);
        mBinding.card4.setVisibility(mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card4.getTag().toString())) ? View.VISIBLE : View.GONE);
        mBinding.space2.setVisibility((mBinding.card3.getVisibility() == View.GONE && mBinding.card4.getVisibility() == View.GONE) ? View.GONE : View.VISIBLE);

        // clean is true when any of cards 5 to 7 is enabled. clean5 is true when card5 is the only
        // one of the three enabled, or when none is.
        boolean clean = mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card5.getTag().toString())) || mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card6.getTag().toString())) || mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card7.getTag().toString()));
        boolean clean5 = mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card5.getTag().toString())) && !mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card6.getTag().toString())) && !mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card7.getTag().toString())) || !clean;
        boolean clean6 = mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card6.getTag().toString())) && !mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card5.getTag().toString()));
        boolean clean7 = mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card6.getTag().toString())) && !mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card7.getTag().toString()));

        // If none of cards 5 to 7 is enabled, clean is false and clean5 is true. That hides
        // spacers 3 to 5, the section title and the ll3 row together.
        mBinding.space3.setVisibility(clean ? View.VISIBLE : View.GONE);
        // With card5 alone enabled, clean5 is true, so both space4 and space5 are hidden. With
        // card6 on and card5 off, clean6 hides space4.
        mBinding.space4.setVisibility(clean5 || clean6 ? View.GONE : View.VISIBLE);
        mBinding.space5.setVisibility(clean5 || clean7 ? View.GONE : View.VISIBLE);
        mBinding.tvCategories1.setVisibility(clean ? View.VISIBLE : View.GONE);
        mBinding.ll3.setVisibility(clean ? View.VISIBLE : View.GONE);
        mBinding.card5.setVisibility(mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card5.getTag().toString())) ? View.VISIBLE : View.GONE);
        mBinding.card6.setVisibility(mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card6.getTag().toString())) ? View.VISIBLE : View.GONE);
        mBinding.card7.setVisibility(mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card7.getTag().toString())) ? View.VISIBLE : View.GONE);

        // The second section title is shown if any of cards 8 to 10 is enabled.
        visibility = mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card8.getTag().toString())) || mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card9.getTag().toString())) || mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card10.getTag().toString())) ? View.VISIBLE : View.GONE;
        mBinding.tvCategories2.setVisibility(visibility);

        mBinding.card8.setVisibility(mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card8.getTag().toString())) ? View.VISIBLE : View.GONE);
        mBinding.card9.setVisibility(mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card9.getTag().toString())) ? View.VISIBLE : View.GONE);
        mBinding.card10.setVisibility(mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card10.getTag().toString())) ? View.VISIBLE : View.GONE);
        // The ll5 row and the third section title share one value: they are visible if any of
        // cards 11 to 13 is enabled.
        visibility = mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card11.getTag().toString())) || mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card12.getTag().toString())) || mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card13.getTag().toString())) ? View.VISIBLE : View.GONE;
        mBinding.ll5.setVisibility(visibility);
        mBinding.tvCategories3.setVisibility(visibility);

        mBinding.card11.setVisibility(mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card11.getTag().toString())) ? View.VISIBLE : View.GONE);
        mBinding.card12.setVisibility(mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card12.getTag().toString())) ? View.VISIBLE : View.GONE);
        mBinding.card13.setVisibility(mICloudConfig.isTypeEnabled(CleanCategory.fromLabel(mBinding.card13.getTag().toString())) ? View.VISIBLE : View.GONE);
    }

    private void launchNotificationList() {
        NotificationListActivity.start(mContext, "main");
    }

    /**
     * Reads the category from the view's tag. A null view or a null tag returns with no listener
     * set, and so does a category that no case matches. Every listener reports the tab click with
     * the category label before it opens anything.
     */
    private void setAction(View itemView) {
        if(itemView == null){
            return;
        }

        Object tag = itemView.getTag();
        if(tag == null){
            return;
        }

        CleanCategory type = CleanCategory.fromLabel(tag.toString());
        switch (type) {
            case JUNK_CLEAN:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    CleanActivity.start(mContext, "main", type, null);
                });
                break;
            case LARGE_FILE:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    CleanActivity.start(mContext, "main", type, null);
                });
                break;
            case EMPTY_FOLDER:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    CleanActivity.start(mContext, "main", type, null);
                });
                break;
            case ANTIVIRUS:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    ScanActivity.Companion.start(mContext, "main", type);
                });
                break;
            case WIFI:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    // When the location permission is missing, the request goes through
                    // mWifiLauncher; its result callback in init() starts the Wi-Fi scan only if
                    // the permission is granted, and a denial just closes the prompt.
                    if (PermissionUtils.hasAllPermissions(mContext, mWifiPermission)) {
                        ScanActivity.Companion.start(mContext, "main", type);
                    } else {
                        mWifiLauncher.launch(mWifiPermission);
                    }
                });
                break;
            case MEMORY:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    ScanActivity.Companion.start(mContext, "main", type);
                });
                break;
            case BATTERY:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    ScanActivity.Companion.start(mContext, "main", type);
                });
                break;
            case TEMPERATURE:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    ScanActivity.Companion.start(mContext, "main", type);
                });
                break;
            case TIKTOK_CLEAN:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    CleanActivity.start(mContext, "main", type, null);
                });
                break;
            case WHATSAPP_CLEAN:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    CleanActivity.start(mContext, "main", type, null);
                });
                break;
            case YOUTUBE_CLEAN:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    CleanActivity.start(mContext, "main", type, null);
                });
                break;
            case NOTIFICATION_CLEAN:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    // Without notification access, a permission dialog opens instead; it gets a
                    // MainFragmentCallback on this fragment, which leads back to
                    // openNotificationList.
                    if (PermissionChecker.hasNotificationAccess(mContext)) {
                        NotificationListActivity.start(mContext, "main");
                    } else {
                        new LottiePermissionDialog(mContext, CleanCategory.NOTIFICATION_CLEAN, getString(R.string.dialog_notification_content), "main", new MainFragmentCallback(this)).show();
                    }
                });
                break;
            case SPEAKER_CLEAN:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    SpeakerCleanActivity.start(mContext, "main");
                });
                break;
            case APP_CLEAN:
                itemView.setOnClickListener(v -> {
                    MainReport.reportTab(type.getLabel());
                    UninstallAppActivity.start(mContext);
                });
                break;
        }
    }


    /**
     * Sets mShowedDialog after show() and clears it on dismiss, so onStart's rate dialog check
     * sees this dialog while it is open.
     */
    private void showNetDialog() {
        NetCheckDialog netCheckDialog = new NetCheckDialog(mContext);
        netCheckDialog.setOnDismissListener(dialog -> mShowedDialog = false);
        netCheckDialog.show();
        mShowedDialog = true;
    }

    /**
     * The banner needs two things: the ad unit loaded, and the fragment resumed. It is called both
     * from onResume and from the ad loaded listener, so whichever of the two happens second is the
     * call that shows it.
     */
    private void showViewAd() {
        if (mIsMainAdImpression) {
            return;
        }
        // Posting delays the attempt until after the pending layout pass. The state is checked
        // again inside the runnable, because the fragment may have paused before it runs.
        mBinding.getRoot().post(() -> {
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                boolean loaded = mIMediationMgr.showViewAd(mContext, mBinding.flAdContainer, "view_ad_main", "main_create");
                if (loaded) {
                    mIsMainAdImpression = true;
                    AdLayoutUtil.expandWithAnimation(mBinding.flAdContainer);
                }
            }
        });
    }

    /**
     * Order matters: the services and listeners are set up first, because initMainCard uses
     * mPhoneInfoMgr and mICloudConfig, and the click handlers use mWifiLauncher.
     */
    @Override
    public void init() {
        mIMediationMgr = MediationManager.getService(AdProvider.class);
        mIMediationMgr.addListener(new AdListenerAdapter() {
            @Override
            public void onLoaded(@Nullable KeyedAdUnit unit, @Nullable Object extra) {
                // The ad service sends loaded events for every unit; only the main view unit with
                // this key triggers a display attempt, and the match ignores case.
                if ("view_ad_main".equalsIgnoreCase(unit.getKey())) {
                    showViewAd();
                }
            }
        }, getViewLifecycleOwner());

        mPhoneInfoMgr = ServiceLocator.get(JunkScanner.class);
        mPhoneInfoMgr.addListener(mPhoneMgrListener, getViewLifecycleOwner());
        mICloudConfig = ServiceLocator.getService(CleanConfigProvider.class);

        // Clears any scanning flag left from earlier, so the first onStart doesn't show the rate
        // dialog.
        mPhoneInfoMgr.setScanning(false);
        mWifiLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                ScanActivity.Companion.start(mContext, "main", CleanCategory.WIFI);
            }
        });

        homeListener();
        initMainCard();
        initClick();
    }

    /**
     * Sets up the storage card's junk-clean shortcut and passes each of the thirteen category
     * cards to setAction.
     */
    public void initClick() {
        mBinding.layoutMainCard.tvJunkClean.setOnClickListener((View view) -> {
                    CleanCategory type = CleanCategory.JUNK_CLEAN;
                    // This shortcut reports the enum constant's name in lower case rather than
                    // getLabel().
                    MainReport.reportTab(type.toString().toLowerCase());
                    CleanActivity.start(mContext, "main", type, null);
                }
        );

        setAction(mBinding.card1);
        setAction(mBinding.card2);
        setAction(mBinding.card3);
        setAction(mBinding.card4);
        setAction(mBinding.card5);
        setAction(mBinding.card6);
        setAction(mBinding.card7);
        setAction(mBinding.card8);
        setAction(mBinding.card9);
        setAction(mBinding.card10);
        setAction(mBinding.card11);
        setAction(mBinding.card12);
        setAction(mBinding.card13);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the addObserver call in homeListener. init() adds a new observer for each
        // view, so each one must be removed here to stop repeated home reports.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mHomeObserver);
    }

    /**
     * Called by the scanner after the media scan that initMainCard starts when it has all-files
     * access.
     */
    public JunkScanner.ScanListener mPhoneMgrListener = new JunkScanner.ScanListener() {
        @Override
        public void onFilesScanned() {
            List<MainPercentView.Item> list = new ArrayList<>();
            long[] sizes = StorageStatsUtil.getStorageSizes(mContext);
            long total = sizes[1];
            long used = sizes[0];
            float image = mPhoneInfoMgr.getImageSize() * 1.0f / total;
            float video = mPhoneInfoMgr.getVideoSize() * 1.0f / total;
            // Any nonzero share under 5% is raised to 5% so its segment stays visible. A zero
            // share stays zero.
            image = (image > 0 && image < 0.05f) ? 0.05f : image;
            video = (video > 0 && video < 0.05f) ? 0.05f : video;
            // Other is what remains of the used fraction after image and video. With total 100,
            // used 60, image 2 and video 0, image becomes 0.05 and other = 0.60 - 0.05 - 0 = 0.55.
            float other = used * 1.0f / total - image - video;
            list.add(new MainPercentView.Item(mContext.getResources().getColor(R.color.main_color_image), image));
            list.add(new MainPercentView.Item(mContext.getResources().getColor(R.color.main_color_video), video));
            list.add(new MainPercentView.Item(mContext.getResources().getColor(R.color.main_color_other), other));
            mBinding.layoutMainCard.viewPercent.setData(list);
        }

        @Override
        public void onAppsScanned() {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // One of the two triggers for the banner. The other is the loaded callback registered in
        // init().
        showViewAd();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The scanning flag is set outside this fragment. When it is true on return to this
        // screen, the rate dialog may be shown, but only if RateUsDialog allows it and no other
        // dialog from this fragment is open.
        if (mPhoneInfoMgr.isScanning()) {
            if (RateUsDialog.isShow(mContext) && !mShowedDialog) {
                RateUsDialog rateUsCustomDialog = new RateUsDialog(mContext);
                rateUsCustomDialog.setOnDismissListener(dialog -> mShowedDialog = false);
                rateUsCustomDialog.show();
                mShowedDialog = true;
                RateReport.reportShow();
            }
        }
        // The flag is cleared after every start, so one scan can prompt the rate dialog at most
        // once.
        mPhoneInfoMgr.setScanning(false);
        initMainCard();
    }

    /**
     * Called through MainFragmentCallback. The return value is always null and is only there to
     * satisfy the Unit return type.
     */
    public Unit openNotificationList() {
        // Opens the same notification list the card opens once access exists, with "main" as its
        // source.
        this.launchNotificationList();
        return null;
    }
}
