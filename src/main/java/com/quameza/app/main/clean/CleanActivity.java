/*
 * Runs a file-cleaning screen: it scans the chosen category, lists what was found in an expandable
 * list with per-item selection, and cleans the selection when the button is pressed. Scan results
 * arrive through the ScanListener callbacks. Meanwhile a ValueAnimator drives the progress bar and
 * holds it at 95% until the scan reports completion. Completion then runs through nextOperate,
 * scanComplete, the rise-up animation and onRiseUpEnd. The flags mIsScanComplete, mWaitCompleted,
 * mIsResume and mState are shared by these paths so that completion UI runs only while the screen
 * is resumed and is not restarted once results are shown. Ads are requested in init and shown
 * after the rise-up or when the clean button is clicked.
 */
package com.quameza.app.main.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.quameza.app.databinding.ActivityCleanBinding;
import com.quameza.app.main.anim.FinishAnimActivity;
import com.quameza.app.main.base.BaseAnimActivity;
import com.quameza.app.main.clean.adapter.CleanAdapter;
import com.quameza.app.view.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.sup.phone.cleaner.booster.app.R;

import ads.mediation.MediationManager;
import ads.callback.AdListenerAdapter;
import ads.callback.AdProvider;
import ads.callback.KeyedAdUnit;
import app.stats.NetworkUtils;

import app.support.PermissionGuidance;
import app.permission.PermissionChecker;
import app.permission.PermissionType;
import app.locator.ServiceLocator;
import app.clean.model.path.CleanGroupNode;
import app.clean.model.path.Cleanable;
import app.config.api.CleanConfigProvider;
import app.cleaner.scan.CleanTask;
import app.cleaner.scan.FileType;
import app.cleaner.scan.ScanListener;
import app.cleaner.search.FileScanner;
import app.report.event.CleanReport;
import app.report.event.CleanReporter;
import app.report.event.ScanReport;
import app.cleaner.type.CleanCategory;
import app.ui.main.clean.CleanCallback;
import app.ads.ActionCallback;
import app.ads.AdLayoutUtil;
import app.ads.AdManager;
import app.ads.AnimatorUtil;
import app.ads.SizeUtil;

import kotlin.Unit;

import java.util.List;

@SuppressLint({"NonConstantResourceId"})
public class CleanActivity extends BaseAnimActivity<ActivityCleanBinding> implements ScanListener {
    // Intent extra key under which realStart stores the CleanCategory and init reads it back.
    private static final String CLEAN_TYPE = "clean_type";
    private static final int HANDLER_WHAT = 999;
    // Duration in ms of the first progress run. It goes linearly from 0 to 10000, so the displayed
    // value equals the elapsed milliseconds.
    private static final long PROGRESS_DEFAULT_TIME = 10000;
    // Duration in ms of the closing progress run that finishes the bar once the scan is done, for
    // example from 9500 to 10000.
    private static final long PROGRESS_FINISH = 500;
    private CleanAdapter mAdapter;
    private String TAG = "cleanlog";
    private AdProvider mIMediationMgr = null;
    private CleanCategory mCleanType;
    private final CleanTask mICleanMgr = ServiceLocator.get(CleanTask.class);
    private CleanConfigProvider mCloudConfig = ServiceLocator.get(CleanConfigProvider.class);
    private String mCleanSize;
    // Sum of the sizes of the enabled children, recomputed by updateSelectSize and onDataUpdate.
    private long mSelectedTotalSize;
    private ValueAnimator mProgressAnim;
    // Set by onScanComplete. It lets the progress bar pass 95% and lets the first run's end
    // callback proceed to nextOperate.
    private boolean mIsScanComplete = false;
    // Set when page_ad_scan is shown from onRiseUpEnd, so onViewClicked does not show it a second
    // time.
    private boolean mScanAdShowSuccess = false;
    private boolean mIsRequestPageAdScan = false;
    // True once the progress bar has stopped at 95% because the scan had not finished. onResume
    // uses it to restart the closing run.
    private boolean mWaitCompleted = false;
    // False between onPause and onResume. While false, scan-path updates and completion handling
    // are skipped.
    private boolean mIsResume = true;
    // Set to 1 while scanning, 2 once results are shown and 3 after the clean button is clicked.
    // It is passed to the cancel dialog.
    private int mState = 1;
    // Last progress value drawn, in 0..10000. A new progress run starts from it, so the bar never
    // jumps back.
    private int mCurProgress = 0;
    private long mCreateTime = 0;

    // Observer of the whole app process, not of this activity. It is added in init and removed in
    // onDestroy. Only onStop does work; the other callbacks just delegate to the defaults.
    public DefaultLifecycleObserver mLifecycleObserver = new DefaultLifecycleObserver() {


        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onCreate(owner);
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onDestroy(owner);
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onPause(owner);
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onResume(owner);
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStart(owner);
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            // Reports whole seconds since init set mCreateTime. For example, 90500 ms elapsed
            // reports 90.
            ScanReport.reportHome((int) ((System.currentTimeMillis() - mCreateTime) / 1000));
        }
    };

    public long mUpdateDataTime = 0;

    // True when the all-files-access permission is granted. start uses this check to decide
    // between launching the screen and showing guidance.
    public static boolean hasCleanPermission(AppCompatActivity activity) {
        return PermissionChecker.hasPermission(activity, PermissionType.MANAGE_APP_ALL_FILE);
    }

    // The category is sent as a Serializable extra. The callback fires right after startActivity
    // returns, not when the scan finishes.
    private static void realStart(AppCompatActivity act, String from, CleanCategory type, ActionCallback callback) {
        Intent intent = new Intent(act, CleanActivity.class);
        intent.putExtra("extra_from", from);
        intent.putExtra(CLEAN_TYPE, type);
        act.startActivity(intent);
        if (callback != null) {
            callback.onDone();
        }
    }

    private void addAdListener() {
        // The listener is registered with this activity as its second argument, alongside the ad
        // listener itself.
        mIMediationMgr.addListener(new AdListenerAdapter() {
            @Override
            public void onLoaded(@Nullable KeyedAdUnit adInfo, @Nullable Object extra) {
                super.onLoaded(adInfo, extra);
                if (adInfo == null) {
                    return;
                }
                // Only the scan banner key triggers placement. Loads of other keys are
                // ignored.
                if ("view_ad_scan".equals(adInfo.getKey())) {
                    if (mIMediationMgr.showViewAd(CleanActivity.this, mBinding.flAd, "view_ad_scan", "scan_create")) {
                        AdLayoutUtil.expandWithAnimation(mBinding.flAd);
                    }
                }
            }
        }, this);
    }

    // Value that onRiseUpEnd compares with zero. The five listed categories use the task's total
    // scan size. EMPTY_FOLDER counts the children of the first group, so it is a folder count
    // rather than bytes. Any other category uses the current selected size.
    private long getTotalSize() {
        if (mCleanType == CleanCategory.JUNK_CLEAN ||
                mCleanType == CleanCategory.LARGE_FILE ||
                mCleanType == CleanCategory.TIKTOK_CLEAN ||
                mCleanType == CleanCategory.WHATSAPP_CLEAN ||
                mCleanType == CleanCategory.YOUTUBE_CLEAN
        ) {
            return mICleanMgr.getSize();
        } else if (mCleanType == CleanCategory.EMPTY_FOLDER) {
            CleanGroupNode mCleanGroupNodes = mICleanMgr.getItems().get(0);
            List<Cleanable> list = mCleanGroupNodes.getChildren();
            return list == null ? 0 : list.size();
        } else {
            return mSelectedTotalSize;
        }
    }


    // Walks every group and adds the sizes of the enabled children, skipping null lists and null
    // nodes. For example, children of 3 MB (enabled) and 2 MB (disabled) give 3 MB.
    private long handleSelectedSize() {
        long size = 0;
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            CleanGroupNode fileNode = mAdapter.getGroupItem(i);
            List<Cleanable> list = fileNode.getChildren();
            if (list != null) {
                for (Cleanable node : list) {
                    if (node != null && node.isEnabled()) {
                        size += node.getSize();
                    }
                }
            }
        }
        return size;
    }

    private void initRecyclerview() {
        // Any exception thrown while laying out children is caught and dropped, so that layout
        // pass is skipped instead of propagating.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(CleanActivity.this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {

                }
            }
        });
        RecyclerView.ItemAnimator animator = mBinding.recyclerView.getItemAnimator();
        // Turning off change animations stops rows from cross-fading on the frequent
        // notifyDataSetChanged calls made when selections toggle.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mAdapter = new CleanAdapter(mCleanType, null);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<CleanGroupNode, Cleanable>() {

            @Override
            public void onChildClicked(final CleanGroupNode groupNode, final Cleanable node, final int position) {
                if (groupNode == null || node == null || mAdapter == null) {
                    return;
                }
                // A node that is not among the group's children is ignored, so the selection is
                // not toggled.
                int childPosition = groupNode.getChildren().indexOf(node);
                if (childPosition < 0) {
                    return;
                }
                // Toggles the child first, then lets the group update its own selection state from
                // it, then redraws and animates the new selected size.
                node.setEnabled(!node.isEnabled());
                groupNode.applyChildSelection(node);
                mAdapter.notifyDataSetChanged();
                updateSelectSize(true);
            }

            @Override
            public void onGroupClicked(CleanGroupNode groupNode, View view, int position) {
            }

            @Override
            public boolean onInterceptGroupExpandEvent(CleanGroupNode groupNode, boolean status, int position) {
                return false;
            }

            @Override
            public void onGroupStatusClicked(CleanGroupNode groupNode, int position) {
                if (groupNode == null || mAdapter == null) {
                    return;
                }
                // Selects every child if the group was not enabled, otherwise deselects every
                // child. The size is recomputed only when the group holds a nonzero total.
                groupNode.setAllSelected(!groupNode.isEnabled());
                mAdapter.notifyDataSetChanged();
                long size = groupNode.getSumSize();
                if (size > 0) {
                    updateSelectSize(true);
                }
            }

            @Override
            public boolean onGroupLongClicked(CleanGroupNode groupNode, int position) {
                return false;
            }
        });

    }

    // Only checks the full-screen scan ad. onScanComplete uses it to decide whether to keep the
    // long progress run going.
    private boolean isAdLoaded() {
        return mIMediationMgr.isAdReady("page_ad_scan", false);
    }

    // Completion UI runs only while resumed. If paused, onResume restarts the closing run when the
    // bar is waiting at 95%.
    private void nextOperate() {
        if (!mIsResume) {
            return;
        }
        scanComplete(mICleanMgr.getItems());
        CleanReport.reportSearch();
    }

    /**
     * 请求扫描页相关广告
     */
    private void requestAd() {
        // 全屏展示广告加载
        mIMediationMgr.requestAd(this,"page_ad_scan", "scan_create",null);
        // The result and other page ads are only preloaded here. This class shows only
        // page_ad_scan.
        mIMediationMgr.requestAd(this,"page_ad_result", "scan_create",null);
        mIMediationMgr.requestAd(this,"page_ad_other", "scan_create",null);

        // 扫描底部原生广告
        mIMediationMgr.requestAd(this,"view_ad_scan", "scan_create", AdLayoutUtil.getMiddleCardLayouts());
        mIMediationMgr.requestAd(this,"view_ad_result", "scan_create", AdLayoutUtil.getBigCardLayouts());

        // If the scan banner is already available it is placed now. If it is still loading, a
        // listener places it once it has loaded.
        if (mIMediationMgr.isAdReady("view_ad_scan", false)) {
            if (mIMediationMgr.showViewAd(this,mBinding.flAd,"view_ad_scan",  "scan_create")) {
                AdLayoutUtil.expandWithAnimation(mBinding.flAd);
            }
        } else if (mIMediationMgr.isLoading("view_ad_scan")) {
            addAdListener();
        }
    }

    // Called from both finish and onDestroy, so it can run twice. It stops the scan animation,
    // detaches from the clean task and cancels the task and the progress animator.
    private void release() {
        if (mBinding.scanView != null && mBinding.scanView.isRunning()) {
            mBinding.scanView.stop();
        }
        if (mICleanMgr != null) {
            mICleanMgr.removeListener(this);
            mICleanMgr.cancel();
        }
        if (mProgressAnim != null) {
            AnimatorUtil.cancelAnimator(mProgressAnim);
        }
    }

    /**
     * 扫描完成
     */
    private void scanComplete(List<CleanGroupNode> nodes) {
        // Moving to state 2 makes onResume's restart condition false from here on.
        mState = 2;
        ServiceLocator.get(FileScanner.class).stop();
        // The clean button appears only when the scan found a nonzero total size.
        mBinding.button.setVisibility(mICleanMgr.getSize() > 0 ? View.VISIBLE : View.GONE);
        mBinding.button.setEnabled(true);
        if (mAdapter != null) {
            mAdapter.updateData(nodes);
        }
        try {
            mBinding.tvPath.setText("");
            mBinding.tvPath.setVisibility(View.INVISIBLE);
            mBinding.button.setText(R.string.clean);
            // Captures the size text currently on screen, for example "12.3" and "MB" joined as
            // "12.3MB".
            mCleanSize = mBinding.tvValue.getText().toString().trim() + mBinding.tvUnit.getText().toString().trim();
            mBinding.scanView.stop();
            // The rise-up animation is expected to end in onRiseUpEnd, which decides between the
            // finish screen and the scan ad.
            riseUp(mBinding.clRoot, mBinding.scanView, true);
            updateSelectSize(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ScanReport.reportComplete(mCleanType.getLabel(), mFrom);
    }

    // Without permission, guidance is shown with a retry that calls start again. It re-checks the
    // permission and may show the guidance once more.
    public static void start(final AppCompatActivity act, final String from, final CleanCategory type, final ActionCallback callback) {
        if (hasCleanPermission(act)) {
            realStart(act, from, type, callback);
        } else {
            PermissionGuidance.showPermissionGuidance(act, "clean", from, () -> CleanActivity.start(act, from, type, callback));
        }
    }

    // Duration and callback vary by caller: the first run uses 10000 ms and the closing runs use
    // 500 ms.
    private void startProgressAnim(long time, final AnimEndCallback callback) {
        if (mProgressAnim != null) {
            // Listeners are removed before cancelling so the old run's end callback cannot fire
            // alongside the new one.
            mProgressAnim.removeAllListeners();
            AnimatorUtil.cancelAnimator(mProgressAnim);
        }
        mProgressAnim = ValueAnimator.ofInt(mCurProgress, 10000);
        mProgressAnim.setDuration(time);
        mProgressAnim.setInterpolator(new LinearInterpolator());
        mProgressAnim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // 扫描未完成时停在 95%，等待扫描结果
            if (mIsScanComplete || value < 10000 * 0.95) {
                mCurProgress = value;
                if (mBinding.progress != null) {
                    mBinding.progress.setProgress(value);
                }
            } else {
                mWaitCompleted = true;
                AnimatorUtil.cancelAnimator(animation);
            }
        });
        mProgressAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mBinding.progress != null) {
                    mBinding.progress.setVisibility(View.INVISIBLE);
                }
                if (callback != null) {
                    callback.onEnd();
                }
            }

        });
        mProgressAnim.start();
    }

    // Order matters. The button is hidden while scanning, the scan starts before the size and list
    // are read, and the progress run starts last.
    private void startScanCleanFile() {
        // 初始化逻辑
        if (mBinding.button != null) {
            mBinding.button.setVisibility(View.GONE);
            mBinding.button.setEnabled(false);
        }
        if (mBinding.scanView != null) {
            mBinding.scanView.start();
        }
        if (mICleanMgr == null) {
            return;
        }
        mICleanMgr.scan(mCleanType);
        showSize(getSelectedTotalSize());
        mAdapter.updateData(mICleanMgr.getItems());
        startProgressAnim(PROGRESS_DEFAULT_TIME, () -> {
            // When the bar stopped at 95%, mIsScanComplete is still false here. Completion is then
            // left to onScanComplete or onResume.
            if (mIsScanComplete) {
                nextOperate();
            }
        });
    }

    // With anim true the new value is animated by startSizeAnimator. Otherwise it is written
    // straight to the size text.
    private void updateSelectSize(boolean anim) {
        long size = handleSelectedSize();
        mSelectedTotalSize = size;
        if (anim) {
            startSizeAnimator();
        } else {
            showSize(size);
        }
    }

    @Override
    public void finish() {
        super.finish();
        release();
    }

    @Override
    public long getSelectedTotalSize() {
        return mSelectedTotalSize;
    }

    @Override
    public int getTitleRes() {
        switch (mCleanType) {
            case EMPTY_FOLDER:
                return R.string.file_type_empty_folder;
            case LARGE_FILE:
                return R.string.file_type_large_file;
            case TIKTOK_CLEAN:
                return R.string.file_type_tiktok_clean;
            case WHATSAPP_CLEAN:
                return R.string.file_type_whatsapp_clean;
            case YOUTUBE_CLEAN:
                return R.string.file_type_youtube_clean;
            default:
                return R.string.main_card_clean;
        }
    }

    @Override
    public void init() {
        // Read before super.init(). getTitleRes switches on this enum, and a switch on a null enum
        // throws.
        mCleanType = (CleanCategory) getIntent().getSerializableExtra(CLEAN_TYPE);
        super.init();
        mIMediationMgr = MediationManager.getService(AdProvider.class);
        CleanReporter.reportStart(mFrom, mCleanType);
        ScanReport.reportCreate(mCleanType.getLabel(), mFrom);
        setStatusBarColor(R.color.blueMain);
        // 注册事件
        mICleanMgr.addListener(this, this);
        initRecyclerview();
        startScanCleanFile();
        requestAd();
        mCreateTime = System.currentTimeMillis();
        // Registered after mCreateTime is set, so the first onStop report measures from this
        // point.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mLifecycleObserver);
        mBinding.button.setOnClickListener(v -> onViewClicked());
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. It shows a cancel dialog built from the category, current
        // state and scanned size instead of closing the screen.
        mCancelDialog = AdManager.createCancelDialog(this, mCleanType, mState, mICleanMgr.getSize(), new CleanCallback(this));
    }


    @Override
    public void onDataUpdate() {
        if (mAdapter != null) {
            mAdapter.updateData(mICleanMgr.getItems());
        }
        // Recomputes the selected size from the refreshed adapter data and animates the displayed
        // value toward it.
        if (mBinding.tvUnit != null && mBinding.tvValue != null && mICleanMgr != null) {
            mSelectedTotalSize = handleSelectedSize();
            startSizeAnimator();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mLifecycleObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mProgressAnim != null) {
            mProgressAnim.pause();
        }
        mIsResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resumes an animator that onPause paused.
        if (!mIsResume && mProgressAnim != null) {
            mProgressAnim.resume();
        }
        mIsResume = true;
        // The case where the scan finished while the bar was held at 95% (animator cancelled) and
        // results are not yet shown. A short closing run then completes the bar and shows results.
        if (mIsScanComplete && mWaitCompleted && mState == 1 && mProgressAnim != null && !mProgressAnim.isStarted()) {
            startProgressAnim(PROGRESS_FINISH, this::nextOperate);
        }
    }

    @Override
    public void onRiseUpEnd() {
        super.onRiseUpEnd();
        // Zero means nothing to clean. The finish screen opens with an empty size string and this
        // screen closes.
        if (getTotalSize() == 0) {
            FinishAnimActivity.start(this, mCleanType, mFrom, false, true, "");
            finish();
        } else {
            if (mIMediationMgr.showPageAd(this, "page_ad_scan", "scan_finish")) {
                mScanAdShowSuccess = true;
            }
        }
    }

    @Override
    public void onScanComplete(CleanCategory type) {
        mIsScanComplete = true;
        if (!mIsResume) {
            return;
        }
        // When the scan ad can show and is loaded or loading, the early return keeps the 10-second
        // run going. Its end callback then sees mIsScanComplete and calls nextOperate. Otherwise a
        // 500 ms closing run finishes at once.
        if (NetworkUtils.isNetworkAvailable(this) &&
                mIMediationMgr.canShow("page_ad_scan") &&
                !mWaitCompleted &&
                (isAdLoaded() || mIsRequestPageAdScan || mIMediationMgr.isLoading("page_ad_scan"))
        ) {
            return;
        }
        startProgressAnim(PROGRESS_FINISH, this::nextOperate);
    }

    @Override
    public void onScanPath(@NonNull String path) {
        if (!mIsResume) {
            return;
        }
        mBinding.tvPath.setText(path);
    }

    public void onScanCompleteForCleanType(@NonNull FileType type, @NonNull CleanGroupNode path) {
    }

    @Override
    public void onScanStart() {
    }

    public void onViewClicked() {
        // State 3 marks cleaning as started for anything that reads mState afterwards.
        mState = 3;
        CleanReport.reportButtonClick(mFrom);
        mICleanMgr.clean();
        // The size passed to the finish screen is the text shown at click time, not a recomputed
        // value.
        mCleanSize = mBinding.tvValue.getText().toString().trim() + mBinding.tvUnit.getText().toString().trim();
        FinishAnimActivity.start(this, mCleanType, mFrom, false, false, mCleanSize);

        // Skips the scan ad if it was already shown after the rise-up.
        if (!mScanAdShowSuccess && mIMediationMgr.showPageAd(this, "page_ad_scan", "optimize")) {
            mScanAdShowSuccess = true;
        }
        finish();
    }

    @Override
    public void showSize(long size) {
        super.showSize(size);
        // formatSizeAdaptive returns the number at index 0 and the unit at index 1, which go into
        // separate text views.
        String[] res = SizeUtil.formatSizeAdaptive(size);
        mBinding.tvValue.setText(res[0]);
        mBinding.tvUnit.setText(res[1]);
    }

    // End hook passed to startProgressAnim. It runs when the progress animator ends.
    public interface AnimEndCallback {
        void onEnd();
    }

    // Clicking the button runs the listener set in init, which is onViewClicked. The method
    // returns null typed as the Kotlin Unit.
    public Unit performButtonClick() {
        mBinding.button.performClick();
        return null;
    }
}
