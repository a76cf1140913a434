/*
 * Scans for boostable items in the memory category, lists each detected item with a checkbox, and
 * shows a running total of the selected size at the top. init builds the list with a select-all
 * header, registers with the BoosterContract service and starts the scan. The service then calls
 * onBoosterItemDetected for each item and onScanComplete at the end, which arms the Boost button.
 * Boosting, or ending with nothing selected, opens CourseAnimActivity and finishes. mTotalSize is
 * the shared figure used by the button, the size display and the back-press dialog.
 */
package com.quameza.app.main.boost;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.quameza.app.main.base.BaseActivity;
import com.quameza.app.main.base.BaseAnimActivity;
import com.quameza.app.main.base.adapter.BaseRecyclerViewAdapter;
import com.quameza.app.main.base.adapter.BaseViewHolder;
import com.quameza.app.view.AlignTopTextView;
import com.quameza.app.view.ScanView;
import com.sup.phone.cleaner.booster.app.R;

import ads.callback.AdProvider;
import ads.mediation.MediationManager;

import app.ads.AdManager;
import app.ads.SizeUtil;
import app.booster.BoosterCallback;
import app.booster.BoosterContract;
import app.clean.model.group.GroupItem;
import app.cleaner.type.CleanCategory;
import app.locator.ServiceLocator;
import app.monitor.filter.AppFilter;
import app.report.event.BoostLog;
import app.report.event.CleanReporter;
import app.support.WindowUtils;
import app.ui.main.tool.ToolCallback;

import java.util.List;

public class BoostActivity extends BaseAnimActivity implements BoosterCallback {

    @BindView(R.id.tv_symbol_percent)
    public AlignTopTextView tvSymbolPercent;
    @BindView(R.id.tv_value)
    public TextView tvValue;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.button)
    public Button button;
    @BindView(R.id.scan_view)
    public ScanView scanView;
    @BindView(R.id.fl_item_container)
    public FrameLayout flItemContainer;
    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;
    public BoostAppAdapter mAdapter;
    /**
     * Selected size: it grows as items are detected and is recomputed from the enabled items
     * whenever a checkbox changes.
     */
    public long mTotalSize = 0;
    public TextView mTvCount;
    public ImageView mIvSelectAll;
    public BoosterContract mBoosterManager;
    /**
     * Scan phase passed to the cancel dialog: 1 while scanning, set to 2 in onScanComplete.
     */
    public int mState = 1;

    /**
     * Shows the number of listed items in the header, then starts the base class's size animation.
     * It is called after every change to the list or the total.
     */
    private void setUsedSize() {
        mTvCount.setText(mAdapter.getDataCount() + "");
        startSizeAnimator();
    }

    public int getLayoutResId() {
        return R.layout.activity_boost;
    }

    /**
     * Static entry point that stores the caller's source as EXTRA_FROM; BaseActivity reads it back
     * into mFrom.
     */
    public static void start(AppCompatActivity activity, String from) {
        Intent intent = new Intent(activity, BoostActivity.class);
        intent.putExtra(BaseActivity.EXTRA_FROM, from);
        activity.startActivity(intent);
    }
    @Override
    public int getTitleRes() {
        return R.string.main_boost;
    }
    @Override
    public void init() {
        // This base inflates no binding for the raw type: the layout is set and bound here.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // mFrom has already been read from the intent, because BaseActivity.onCreate reads it
        // before calling init.
        CleanReporter.reportStart(mFrom, CleanCategory.MEMORY);
        WindowUtils.setNavigationBarColor(this, android.R.color.white);
        setStatusBarColor(R.color.blueMain);
        tvSymbolPercent.setAlignTextTop(R.id.tv_value);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BoostAppAdapter();
        LayoutInflater inflater = getLayoutInflater();
        View header = inflater.inflate(R.layout.header_boost, recyclerView, false);
        mTvCount = header.findViewById(R.id.tv_count);
        mIvSelectAll = header.findViewById(R.id.iv_check_box);
        // The header checkbox starts selected to match the adapter's select-all state, which is
        // set below.
        mIvSelectAll.setSelected(true);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations stops a row from cross-fading each time notifyItemChanged
        // refreshes a toggled checkbox.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setSelectAll(true);
        mAdapter.addHeaderView(header);
        // The adapter reports its select-all state through these callbacks: onStart marks the
        // header checkbox and onStop clears it.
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

        // Sets every row to the opposite of the header checkbox's state, redraws all rows, and
        // recomputes mTotalSize from the enabled items.
        mIvSelectAll.setOnClickListener(v -> {
            boolean isSelected = mIvSelectAll.isSelected();
            mAdapter.setSelectAll(!isSelected);
            mIvSelectAll.setSelected(!isSelected);
            mAdapter.notifyDataSetChanged();
            updateSelectedSize();
        });


        mBoosterManager = ServiceLocator.getInstance().get(BoosterContract.class);
        // Registers for booster callbacks; onDestroy removes this registration.
        mBoosterManager.addListener(this, this);

        // Shows the empty starting count before any item arrives.
        setUsedSize();

        // When memory cleaning is protected, the scan is skipped and the result screen opens
        // directly. requestAd below still runs, because finish() does not return from init.
        if (ServiceLocator.get(AppFilter.class).isProtected(CleanCategory.MEMORY)) {
            CourseAnimActivity.start(BoostActivity.this, CleanCategory.MEMORY, mFrom, false, false, "");
            finish();
        }else {
            mBoosterManager.startScan();
            scanView.start();
        }
        requestAd();
    }

    /**
     * Requests four ad placements up front, all tagged scan_create; only the animation placement
     * is given a native ad layout.
     */
    private void requestAd() {
        AdProvider mediationMgr = MediationManager.getService(AdProvider.class);
        mediationMgr.requestAd(this, "page_ad_result", "scan_create", null);
        mediationMgr.requestAd(this, "page_ad_back", "scan_create", null);
        mediationMgr.requestAd(this, "view_ad_animation", "scan_create", R.layout.layout_max_native_ad_card);

        mediationMgr.requestAd(this, "view_ad_result", "scan_create", null);
    }

    @Override
    public void onBackPressed() {
        // Back press does not call super. It opens a cancel dialog with the current phase and
        // selected size, and the dialog's confirm action simulates a tap on the main button. The
        // lambda returns null because the callback expects a return value.
        mCancelDialog = AdManager.createCancelDialog(this, CleanCategory.MEMORY, mState, mTotalSize, () -> {
            button.performClick();
            return null;
        });
    }

    public void onBoostComplete() {

    }

    @Override
    public void onScanComplete() {
        // Marks the scan as finished for the cancel dialog.
        mState=2;
        BoostLog.logScanComplete();
        scanView.stop();
        button.setText(R.string.text_boost);
        // Boost is enabled only when some size is selected; with mTotalSize at 0 the button stays
        // disabled.
        button.setEnabled(mTotalSize > 0);
        // A tap starts boosting through the booster service, opens the result animation and
        // finishes this screen.
        button.setOnClickListener(v -> {
            BoostLog.logBoostClick(mFrom);
            mBoosterManager.boost(BoostActivity.this);
            CourseAnimActivity.start(BoostActivity.this, CleanCategory.MEMORY, mFrom, false, false, "");
            finish();
        });
        // Runs the base rise-up transition; onRiseUpEnd is called when it ends.
        riseUp(clRoot, scanView, true);
    }
    @Override
    public long getSelectedTotalSize() {
        return mTotalSize;
    }
    @Override
    public void onRiseUpEnd() {
        super.onRiseUpEnd();
        // If nothing is selected when the transition ends, this goes straight to the result
        // screen, passing true as the fourth argument instead of false, and finishes.
        if(getSelectedTotalSize()==0){
            CourseAnimActivity.start(BoostActivity.this, CleanCategory.MEMORY, mFrom, false, true, "");
            finish();
        }
    }

    @Override
    public void onBoosterItemDetected(GroupItem item) {
        // New items go to the top of the list. Each detected item adds its full size whether or
        // not it is enabled: items of 120 and 80 give a total of 200. A later checkbox change
        // replaces this figure with the sum of enabled items.
        mAdapter.addData(0, item);
        mTotalSize += item.getTotalSize(BoostActivity.this);
        setUsedSize();
    }

    public void onBoosterItemKilled(GroupItem info) {
        // Removes the row and refreshes the count; mTotalSize is left unchanged.
        mAdapter.removeData(info);
        setUsedSize();
    }

    /**
     * Recomputes mTotalSize as the sum of enabled, non-null items. For sizes 50, 30 and 20 with
     * the 30 unchecked, the total becomes 70. A null list leaves the previous total in place.
     */
    private void updateSelectedSize() {
        List<GroupItem> list = mAdapter.getDataList();
        if (list == null) {
            return;
        }
        long size = 0;
        for (GroupItem item : list) {
            if (item == null) {
                continue;
            }
            if (!item.isEnabled()) {
                continue;
            }
            size += item.getTotalSize(this);
        }
        mTotalSize = size;
        setUsedSize();
    }

    @Override
    public void showSize(long size) {
        super.showSize(size);
        // The two parts of the formatted size are shown in separate views here; each row joins
        // them into one label.
        String[] targetValue = SizeUtil.formatSizeAdaptive(size);
        tvValue.setText(targetValue[0]);
        tvSymbolPercent.setText(targetValue[1]);
    }

    @Override
    public void onDestroy() {
        // Unregisters and stops the scan animation before super.onDestroy(), while the bound views
        // are still set.
        if (mBoosterManager != null) {
            mBoosterManager.removeListener(this);
        }
        if (scanView.isRunning()) {
            scanView.stop();
        }
        super.onDestroy();
    }

    /**
     * Adapter for the detected items below the header; every row uses item_boost and the
     * ViewHolder defined below.
     */
    public class BoostAppAdapter extends BaseRecyclerViewAdapter<GroupItem> {

        @Override
        public int getLayoutResByType(int viewType) {
            return R.layout.item_boost;
        }

        @Override
        public BaseViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindDataViewHolder(BaseViewHolder vh, int position) {
            ViewHolder viewHolder = (ViewHolder) vh;
            GroupItem info = getItem(position);
            viewHolder.ivAppIcon.setImageDrawable(info.getIcon());
            viewHolder.tvAppName.setText(info.getAppLabel(BoostActivity.this));
            String[] targetValue = SizeUtil.formatSizeAdaptive(info.getTotalSize(BoostActivity.this));
            String targetString = targetValue[0] + targetValue[1];
            viewHolder.tvSize.setText(targetString);

            viewHolder.ivCheckBox.setSelected(info.isEnabled());
            // Toggles this item, redraws only its row, updates the header's select-all state and
            // recomputes the total. The position is read at click time, so the correct row is
            // found even after inserts at the top have shifted it.
            viewHolder.ivCheckBox.setOnClickListener(v -> {
                info.setEnabled(!info.isEnabled());
                notifyItemChanged(viewHolder.getAdapterPosition());
                notifySelectAllState();
                updateSelectedSize();
            });
            // Only the last data row shows the spacer. Other rows hide it, and rebinding resets it
            // for recycled rows.
            if (position == getDataCount() - 1) {
                viewHolder.mViewSpace.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mViewSpace.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row holder; the ButterKnife.bind call fills its fields through
     * BoostActivity$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_app_icon)
        public ImageView ivAppIcon;
        @BindView(R.id.tv_app_name)
        public TextView tvAppName;
        @BindView(R.id.tv_size)
        public TextView tvSize;
        @BindView(R.id.iv_check_box)
        public ImageView ivCheckBox;
        @BindView(R.id.view_space)
        public View mViewSpace;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
