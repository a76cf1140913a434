/*
 * Scans for running apps through the booster service, lists each detected GroupItem with a
 * checkbox, and boosts the checked ones once the overlay and accessibility permissions are
 * granted. Scan results arrive through the BoosterCallback methods, which feed both the adapter
 * and mList, the list later handed to the floating window. Checkbox clicks keep mList and
 * mTotalSize in step with each item's enabled flag. mState moves to 2 in onScanComplete and to 3
 * in startDeepBoost, and is passed to the cancel dialog on back press. onNewIntent reacts to the
 * extras that launchFromFloatWindow sets, hiding the window, jumping to the finish page or
 * restarting the boost.
 */
package com.quameza.app.main.boost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlerex.permission.PermissionGuidanceDialog;
import com.quameza.app.databinding.ActivityCleanBinding;
import com.quameza.app.databinding.ItemBoostBinding;
import com.quameza.app.main.anim.FinishAnimActivity;
import com.quameza.app.main.base.BaseAnimActivity;
import com.quameza.app.main.base.adapter.BaseRecyclerViewAdapter;
import com.quameza.app.main.base.adapter.BaseViewHolder;
import com.quameza.app.main.result.CompletePageActivity;
import com.sup.phone.cleaner.booster.app.R;

import app.ads.AdLayoutUtil;
import app.ads.AdManager;
import app.ads.SizeUtil;
import app.booster.BoosterCallback;
import app.booster.BoosterContract;
import app.clean.model.group.GroupItem;
import app.cleaner.type.CleanCategory;
import app.floatwindow.FloatWindowContract;
import app.permission.PermissionChecker;
import app.permission.PermissionType;
import app.report.event.CleanReporter;
import app.report.event.DeepBoostReport;
import app.stats.Analytics;
import app.task.TimerController;
import app.task.TickListener;
import app.ui.main.tool.ToolCallback;

import ads.callback.AdProvider;
import ads.mediation.MediationManager;

import app.ui.main.boost.DeepBoostCallback;

import app.locator.ServiceLocator;
import app.probe.impl.AccessibilityUtil;
import app.probe.spi.ProbeProvider;
import app.probe.spi.ProbeEvent;
import app.probe.spi.ProbeListener;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BoosterCallback so the booster service reports detected and killed items and scan
 * completion back to this activity.
 */
public class DeepBoostActivity extends BaseAnimActivity<ActivityCleanBinding> implements
    BoosterCallback {
    private BoosterContract mBoosterManager;
    /**
     * Size of the selected items. It grows with each detected item, and updateSelectedSize
     * recomputes it from the enabled flags; it drives the size display, the boost button and the
     * finish check in onRiseUpEnd.
     */
    private long mTotalSize = 0;
    private BoostItemAdapter mAdapter;
    private ImageView mIvSelectAll;
    private TextView mTvCount;
    private ProbeListener mAccessibilityServiceMgr;
    private ProbeProvider mAccessibilityServiceFactory;
    private ProbeEvent mAccessibilityServiceMgrListener;

    /**
     * Items to boost, handed to the floating window; it is kept apart from the adapter's data so
     * unchecked items leave this list while their rows stay visible.
     */
    private List<GroupItem> mList = new ArrayList<>();
    private boolean isBoost = false;
    private TimerController mCmTimer;
    private boolean isOpen = false;
    /**
     * 1 扫描中，2 扫描结束，3 加速中
     */
    private int mState = 1;
    /**
     * Boolean extras read by onNewIntent; KEY_RESTART is read there but not set by
     * launchFromFloatWindow.
     */
    private static final String KEY_BOOLEAN_FROM_FLOAT_WINDOW = "from_float_window";
    private static final String KEY_SKIP_TO_COM = "skip_to_complete";
    private static final String KEY_RESTART = "restart";

    @Override
    public int getTitleRes() {
        return R.string.more_deep_boost;
    }




    /**
     * FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts, because Android requires a new
     * task when starting an activity from an application or service context.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, DeepBoostActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra_from", from);
        context.startActivity(intent);
    }

    /**
     * Order matters here: the adapter and header views must exist before the booster listener is
     * added and setUsedSize runs, since setUsedSize writes mTvCount and scan callbacks add to the
     * adapter.
     */
    @Override
    public void init() {
        super.init();
        CleanReporter.reportStart(mFrom, CleanCategory.JUNK_CLEAN);
        setStatusBarColor(R.color.blueMain);
        mBinding.tvSymbolPercent.setAlignTextTop(R.id.tv_value);
        mAccessibilityServiceFactory = ServiceLocator.getInstance()
            .get(ProbeProvider.class);
        mAccessibilityServiceMgr = ServiceLocator.getInstance()
            .get(ProbeListener.class);
        mAccessibilityServiceMgrListener = new ProbeEvent() {
            public boolean handled = false;
        };
        mAccessibilityServiceMgr.addListener(mAccessibilityServiceMgrListener, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BoostItemAdapter();
        mAdapter.setSelectAll(true);
        final View top = getLayoutInflater()
            .inflate(R.layout.header_boost, mBinding.recyclerView, false);
        mTvCount = top.findViewById(R.id.tv_count);
        mIvSelectAll = top.findViewById(R.id.iv_check_box);
        // The header checkbox starts checked to match setSelectAll(true) on the adapter.
        mIvSelectAll.setSelected(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setSelectAll(true);
        mAdapter.addHeaderView(top);
        // Select-all state reported by the adapter: onStart checks the header box and onStop
        // clears it.
        mAdapter.registerSelectAllListener(new ToolCallback() {
            @Override
            public void onStart() {
                mIvSelectAll.setSelected(true);
            }

            @Override
            public void onStop() {
                mIvSelectAll.setSelected(false);
            }
        });
        // The header's current state decides the new one: a checked header clears mList, and an
        // unchecked one refills mList with all adapter data. updateSelectedSize then recomputes
        // the total from each item's enabled flag.
        mIvSelectAll.setOnClickListener(v -> {
            boolean isSelected = mIvSelectAll.isSelected();
            mAdapter.setSelectAll(!isSelected);
            // mList follows the selection here too, as it does in toggleItem.
            mList.clear();
            if (!isSelected) {
                mList.addAll(mAdapter.getDataList());
            }
            mIvSelectAll.setSelected(!isSelected);
            mAdapter.notifyDataSetChanged();
            updateSelectedSize();
        });

        // Stays disabled until onScanComplete enables it for a positive total.
        mBinding.button.setEnabled(false);
        mBinding.button.setOnClickListener(v -> {
            startDeepBoost();
            DeepBoostReport.reportBoostClick();
        });

        mBoosterManager = ServiceLocator.getInstance().get(BoosterContract.class);
        mBoosterManager.addListener(this);


        // Shows the initial count and size before any item is detected.
        setUsedSize();


        mBoosterManager.startScan();
        mBinding.scanView.start();

        requestAd();
    }

    /**
     * Clicks the boost button programmatically, so it takes the same path as a user tap, including
     * the click report.
     */
    public Unit clickBoostButton() {
        mBinding.button.performClick();
        return  null;
    }

    /**
     * Preloads five ads under the same "scan_create" tag: three page placements, plus two view
     * placements with middle and big card layouts.
     */
    private void requestAd() {
        AdProvider adProvider = MediationManager.getService(AdProvider.class);
        adProvider.requestAd(this, "page_ad_scan", "scan_create", null);
        adProvider.requestAd(this, "page_ad_result", "scan_create", null);
        adProvider.requestAd(this, "page_ad_other", "scan_create", null);

        adProvider.requestAd(this, "view_ad_scan", "scan_create", AdLayoutUtil.getMiddleCardLayouts());
        adProvider.requestAd(this, "view_ad_result", "scan_create", AdLayoutUtil.getBigCardLayouts());
    }


    /**
     * Permissions are checked in order, overlay first and then accessibility. Each missing one
     * opens a guidance dialog for both types, whose success callback re-enters this method so the
     * next check runs. With both granted, it shows the float window over the selected items and
     * enters state 3.
     */
    private void startDeepBoost() {
        PermissionType[] types = new PermissionType[]{PermissionType.DRAW_OVERLAY,
            PermissionType.ACCESSIBILITY
        };
        if (!PermissionChecker.hasPermission(this, PermissionType.DRAW_OVERLAY)) {
            isOpen = false;
            PermissionGuidanceDialog dialog =
                new PermissionGuidanceDialog(this, types, "deep_boost", mFrom,
                    (success, permissions, denied) -> {
                        if (success) {
                            startDeepBoost();
                        }
                    });
            dialog.show(true, false);
        } else if (!PermissionChecker.hasPermission(this, PermissionType.ACCESSIBILITY)) {
            isOpen = true;
            PermissionGuidanceDialog dialog =
                new PermissionGuidanceDialog(this, types, "deep_boost", mFrom,
                    (success, permissions, denied) -> {
                        if (success) {
                            startDeepBoost();
                        }
                    });
            dialog.show(true, false);
        } else {
            // An empty selection has nothing to boost, for example after the header box was
            // unchecked, so the complete page opens and this screen closes.
            if (mList == null || mList.size() == 0) {
                CompletePageActivity.start(this, CleanCategory.JUNK_CLEAN, mFrom, false, "");
                this.finish();
                return;
            }
            mState = 3;
            ServiceLocator.getInstance().get(FloatWindowContract.class)
                .show(this, R.layout.layout_float_window, mList);
            isBoost = true;
            addPageName();
            setNavigationBarColor(R.color.blueMain);
        }
    }

    /**
     * Only below Android O, and only when both accessibility and overlay are enabled, this passes
     * the selected package names to the probe listener. The probes and tasks come from the probe
     * provider with the same 4096 argument.
     */
    private void addPageName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


        } else {
            if (AccessibilityUtil.isAccessibilityEnabled(ServiceLocator.getContext()) &&
                PermissionChecker.hasPermission(ServiceLocator.getContext(), PermissionType.DRAW_OVERLAY)) {
                List<String> packageNames = new ArrayList<>();

                for (int i = 0; i < mList.size(); i++) {
                    packageNames.add(mList.get(i).getPackageName());

                }
                mAccessibilityServiceMgr.onProbesReady(
                    mAccessibilityServiceFactory
                        .createProbes(4096),

                    mAccessibilityServiceFactory
                        .createTasks(4096,
                            packageNames, this));

            }


        }

    }


    /**
     * Super is not called, so back never closes the screen directly; it opens the cancel dialog
     * with the current state and size.
     */
    @Override
    public void onBackPressed() {
        mCancelDialog = AdManager.createCancelDialog(this, CleanCategory.JUNK_CLEAN, mState, mTotalSize,
            new DeepBoostCallback(this));
    }


    /**
     * Each detection updates mList, the adapter and the total. The adapter inserts at position 0,
     * so items detected as A then B show as B, A.
     */
    @Override
    public void onBoosterItemDetected(GroupItem item) {
        mList.add(item);
        mAdapter.addData(0, item);
        mTotalSize += item.getTotalSize(this);
        setUsedSize();
    }

    /**
     * Removes the killed item from mList and the adapter and refreshes the shown count.
     */
    public void onBoosterItemKilled(GroupItem item) {

        mList.remove(item);
        mAdapter.removeData(item);
        setUsedSize();

    }

    public void onBoostComplete() {
    }


    /**
     * Stops the scan animation and raises the result area. The button is enabled only if something
     * was found; with a zero total, onRiseUpEnd later moves to the finish animation.
     */
    @Override
    public void onScanComplete() {
        mState = 2;
        Analytics.logEvent("optimize", "search",
            null);
        mBinding.scanView.stop();
        riseUp(mBinding.clRoot, mBinding.scanView, true);
        mBinding.button.setText(R.string.text_boost);
        mBinding.button.setEnabled(mTotalSize > 0);
    }

    /**
     * The count comes from the adapter's data, not from mList, so unchecked items are still
     * counted.
     */
    private void setUsedSize() {
        mTvCount.setText(String.valueOf(mAdapter.getDataCount()));
        startSizeAnimator();
    }

    @Override
    public long getSelectedTotalSize() {
        return mTotalSize;
    }

    /**
     * formatSizeAdaptive returns the number at index 0 and the unit at index 1, which go to
     * separate text views.
     */
    @Override
    public void showSize(long size) {
        super.showSize(size);
        String[] sizeAndUnit = SizeUtil.formatSizeAdaptive(size);
        mBinding.tvValue.setText(sizeAndUnit[0]);
        mBinding.tvSymbolPercent.setText(sizeAndUnit[1]);
    }

    /**
     * Once the result area has risen, an empty result skips to the finish animation and closes
     * this screen.
     */
    @Override
    public void onRiseUpEnd() {
        super.onRiseUpEnd();
        if (getSelectedTotalSize() == 0) {
            FinishAnimActivity.start(this, CleanCategory.JUNK_CLEAN, mFrom, false, true, "");
            this.finish();
        }
    }

    /**
     * Each release is null-guarded because fields assigned in init may still be null.
     */
    @Override
    public void onDestroy() {
        if (mBoosterManager != null) {
            mBoosterManager.removeListener(this);
        }

        if (mAccessibilityServiceMgr != null) {
            mAccessibilityServiceMgr.reset();
        }

        if (mBinding.scanView != null && mBinding.scanView.isRunning()) {
            mBinding.scanView.stop();
        }

        if (mCmTimer != null) {
            mCmTimer.stop();
        }

        super.onDestroy();
    }


    /**
     * An inner class, so bound rows can reach mList and updateSelectedSize on the activity.
     */
    public class BoostItemAdapter extends
        BaseRecyclerViewAdapter<GroupItem> {

        @Override
        public int getLayoutResByType(int viewType) {
            return R.layout.item_boost;
        }

        @Override
        public BaseViewHolder createViewHolder(View itemView) {
            return new BoostViewHolder(itemView);
        }

        /**
         * The listener is reset on every bind, so a recycled row always toggles the item now bound
         * to it.
         */
        @Override
        public void onBindDataViewHolder(BaseViewHolder viewHolder, int position) {
            BoostViewHolder vh = (BoostViewHolder) viewHolder;
            Context context = DeepBoostActivity.this;
            GroupItem item = getItem(position);
            vh.binding.ivAppIcon.setImageDrawable(item.getIcon());
            vh.binding.tvAppName.setText(item.getAppLabel(context));
            String[] sizeAndUnit = SizeUtil.formatSizeAdaptive(item.getTotalSize(context));
            vh.binding.tvSize.setText(sizeAndUnit[0] + sizeAndUnit[1]);
            vh.binding.ivCheckBox.setSelected(item.isEnabled());
            vh.binding.ivCheckBox.setOnClickListener(v1 -> {
                toggleItem(item, vh, v1);
            });
            // The spacer shows only under the last data row; with 5 items, only position 4 shows
            // it.
            if (position == getDataCount() - 1) {
                vh.binding.viewSpace.setVisibility(View.VISIBLE);
            } else {
                vh.binding.viewSpace.setVisibility(View.GONE);
            }
        }

        /**
         * updateSelectedSize runs before mList changes, which works because it reads the enabled
         * flags rather than mList.
         */
        private void toggleItem(GroupItem item, BoostViewHolder vh, View $) {
            item.setEnabled(!item.isEnabled());
            updateSelectedSize();
            if (item.isEnabled()) {
                mList.add(item);
            } else {
                mList.remove(item);
            }
            // getAdapterPosition gives the row's current index, since rows shift when new items
            // are inserted at the top.
            notifyItemChanged(vh.getAdapterPosition());
            notifySelectAllState();
        }

    }

    /**
     * Binds item_boost once per holder so every later bind reuses the same binding.
     */
    public static class BoostViewHolder extends BaseViewHolder {
        public ItemBoostBinding binding;

        public BoostViewHolder(View rootView) {
            super(rootView);
            binding = ItemBoostBinding.bind(rootView);
        }
    }

    /**
     * Sums the sizes of the enabled, non-null adapter items. For example, items of 10, 20 and 30
     * with the middle one unchecked give 40. A null data list leaves the total unchanged.
     */
    private void updateSelectedSize() {
        List<GroupItem> list = mAdapter.getDataList();
        if (list == null) {
            return;
        }
        long totalSize = 0;
        for (GroupItem item : list) {
            if (item == null || !item.isEnabled()) {
                continue;
            }
            totalSize += item.getTotalSize(this);
        }
        mTotalSize = totalSize;
        setUsedSize();
    }

    /**
     * Starts with no transition animation and sets the flags read in onNewIntent. Unlike start, it
     * adds no extra_from and no NEW_TASK flag, so the caller must be an Activity.
     */
    public static void launchFromFloatWindow(Activity context, boolean skipToCom) {
        Intent intent = new Intent(context, DeepBoostActivity.class);

        intent.putExtra(KEY_BOOLEAN_FROM_FLOAT_WINDOW, true);
        intent.putExtra(KEY_SKIP_TO_COM, skipToCom);
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first launch's intent and its
        // extras.
        setIntent(intent);
        if (getIntent() == null) {
            return;
        }
        // This branch finishes but does not return, so the float-window and restart checks below
        // still run.
        if (getIntent().getBooleanExtra(KEY_SKIP_TO_COM, false)) {
            FinishAnimActivity.start(this, CleanCategory.JUNK_CLEAN, mFrom, false, false, "");
            this.finish();
        }
        if (getIntent().getBooleanExtra(KEY_BOOLEAN_FROM_FLOAT_WINDOW, false)) {
            // Hiding the float window and restoring a white navigation bar wait for the timer's
            // tick instead of running at once.
            ServiceLocator.create(TimerController.class).start(1000L, 0L, new TickListener() {
                @Override
                public void onTick(long leftDuration) {
                    ServiceLocator.getInstance().get(FloatWindowContract.class).hide();
                    setNavigationBarColor(android.R.color.white);
                }
            });
            isBoost = false;


        }
        // A restart re-runs the permission checks and the boost.
        if (getIntent().getBooleanExtra(KEY_RESTART, false)) {
            startDeepBoost();
        }
    }


}
