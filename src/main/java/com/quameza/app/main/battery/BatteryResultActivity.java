/*
 * Lists the apps the booster scan found as a selectable grid, then calls boost on the presenter
 * when the button is pressed. init reads the scanned GroupItems from the shared BoosterContract
 * and fills the adapter behind a header row that shows the count and a select-all mark. It also
 * wires the button to boost, open the course animation for the battery category and close this
 * screen. Each item's enabled flag is its selection state, which can be toggled from its row or
 * from the header.
 */
package com.quameza.app.main.battery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quameza.app.main.anim.CourseAnimActivity;
import com.sup.phone.cleaner.booster.app.R;

import app.booster.BoosterContract;
import app.clean.model.group.GroupItem;
import app.cleaner.type.CleanCategory;
import app.locator.ServiceLocator;
import app.report.event.BatteryLog;
import com.quameza.app.main.base.BaseActivity;
import com.quameza.app.main.base.adapter.BaseRecyclerViewAdapter;
import com.quameza.app.main.base.adapter.BaseViewHolder;
import lib.booster.app.ui.battery.BatterySpanSizeLookup;
import lib.booster.app.ui.battery.HeaderSelectListener;

import java.util.List;

public class BatteryResultActivity extends BaseActivity {

    public ImageView    ivBattery;
    public RecyclerView recyclerView;
    public Button       btnFunction;
    public TextView     tvText;

    public boolean resultFrom;

    // Static accessor for the inner adapter.
    public static Activity getActivity(BatteryResultActivity activity) {
        return activity.mActivity;
    }

    @Override public int getLayoutResId() {
        return R.layout.activity_battery_result;
    }

    @Override public void init() {
        BatteryLog.logShow();
        setStatusBarColor(R.color.colorBatteryPage);
        // resultFrom is passed on to the click log when the button is pressed.
        resultFrom = getIntent().getBooleanExtra("result_from", false);

        // Four spans per row; BatterySpanSizeLookup decides how many each position takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new BatterySpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);

        BatteryAdapter mainAdapter = new BatteryAdapter();
        // Inflating with the list as parent but without attaching gives the header the list's
        // layout params, and the adapter adds it later.
        View headView = LayoutInflater.from(this).inflate(R.layout.header_cool_result_list, recyclerView, false);
        TextView tvDescribe = headView.findViewById(R.id.tv_describe);
        ImageView ivSelect = headView.findViewById(R.id.iv_select);
        // The header mark starts selected, so a first header tap, before any item is toggled,
        // passes false to setSelectAll.
        ivSelect.setSelected(true);

        recyclerView.setAdapter(mainAdapter);

        //load data
        BoosterContract presenter = ServiceLocator.get(BoosterContract.class);
        List<GroupItem> list = presenter.getScannedApps();
        // With a null list, the header, the items and the select-all listener are all skipped, and
        // tvText keeps its layout text.
        if (list != null) {
            // One count string, built from the list size, fills both the summary and the header.
            String text = getString(R.string.text_battery_result, list.size());
            tvText.setText(text);
            tvDescribe.setText(text);

            headView.setOnClickListener(v -> {
                mainAdapter.setSelectAll(!ivSelect.isSelected());
                mainAdapter.notifySelectAllState();
                mainAdapter.notifyDataSetChanged();
            });
            mainAdapter.addHeaderView(headView);
            for (GroupItem item : list) {
                mainAdapter.addData(mainAdapter.getDataCount(), item);
            }
            mainAdapter.registerSelectAllListener(new HeaderSelectListener(this, ivSelect));
        }

        btnFunction.setOnClickListener(v -> {
            BatteryLog.logClick(resultFrom);
            presenter.boost(getApplicationContext());
            // mFrom is inherited from the base activity, and the trailing false, false and empty
            // string are fixed for this entry point.
            CourseAnimActivity.start(mActivity, CleanCategory.BATTERY, mFrom, false, false, "");
            // Finishing removes this list from the back stack, so going back from the animation
            // does not return here.
            finish();
        });
    }

    public static void start(Context context, boolean resultFrom) {
        if (context == null) { return; }
        Intent intent = new Intent(context, BatteryResultActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("result_from", resultFrom);
        context.startActivity(intent);
    }

    class BatteryAdapter extends BaseRecyclerViewAdapter<GroupItem> {

        public BatteryAdapter() {}

        @Override public int getLayoutResByType(int viewType) {
            return R.layout.item_battery_result;
        }

        @Override public BaseViewHolder createViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override public void onBindDataViewHolder(BaseViewHolder baseHolder, int position) {
            ViewHolder holder = (ViewHolder) baseHolder;
            GroupItem item = getItem(position);
            holder.ivAppIcon.setImageDrawable(item.getIcon());
            holder.tvAppName.setText(item.getAppLabel(BatteryResultActivity.getActivity(BatteryResultActivity.this)));
            holder.ivSelect.setSelected(item.isEnabled());
            // A row tap flips that item's enabled flag and reports the new state through
            // notifySelectAllState before redrawing all rows.
            holder.itemView.setOnClickListener(v -> {
                item.setEnabled(!item.isEnabled());
                notifySelectAllState();
                notifyDataSetChanged();
            });
        }
    }

    static class ViewHolder extends BaseViewHolder {

        public ImageView ivAppIcon;
        public ImageView ivSelect;
        public TextView  tvAppName;

        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
