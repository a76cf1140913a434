/*
 * Shows the result of a network scan. init reads the result_from extra, builds an empty app list
 * and adapter, creates a NetworkManager, registers a listener, starts the scan and then shows the
 * manager's score. When the listener fires it replaces the app list, updates the count text and
 * enables the function button. Tapping that button runs optimize, opens CourseAnimActivity for the
 * WIFI category and closes this page, while tapping the first row toggles the list.
 */
package com.quameza.app.main.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.app.main.anim.CourseAnimActivity;
import app.cleaner.type.CleanCategory;
import com.sup.phone.cleaner.booster.app.R;

import lib.booster.core.manager.ManagerFactory;
import lib.booster.core.manager.app.model.AppInfo;
import lib.booster.core.manager.network.NetworkManager;
import lib.booster.core.manager.network.NetworkScanListener;
import lib.booster.core.report.NetworkReport;
import com.quameza.app.main.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络测试结果页面
 */

public class NetWorkResultActivity extends BaseActivity {
    public TextView mTvScoreValue;
    public TextView mTvNetworkText;
    public RelativeLayout mRlFirstItem;
    public RecyclerView mRecyclerView;
    public Button mBtnFunction;
    public ImageView mIvOpenRecycler;
    /**
     * When true the adapter reports zero rows, so this flag hides the list rather than showing it.
     */
    public boolean expanded = false;
    public NetworkManager networkTester;
    public NetworkScanListener resultListener;
    public List<AppInfo> appList;
    public AppListAdapter appAdapter;
    public boolean resultFrom;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_net_work_result;
    }

    @Override
    public void init() {
        if(null != getIntent()){
            // resultFrom is false when the extra is missing. CourseAnimActivity.start takes no
            // such flag (its boolean is the print-log flag), so nothing reads it here.
            resultFrom = getIntent().getBooleanExtra("result_from", false);
        }
        setStatusBarColor(R.color.blueMain);
        // initRecyclerView must come before requestNetworkData because the scan listener writes
        // into appList and appAdapter, and showScore must come after it because networkTester is
        // created there.
        initRecyclerView();
        requestNetworkData();
        showScore();
        NetworkReport.reportResultShow();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the listener stops a late scan result from touching the views of a destroyed
        // activity; networkTester is null only if init did not reach requestNetworkData.
        if (networkTester != null) {
            networkTester.removeListener(resultListener);
        }
    }

    /**
     * Called by the binding's click listeners for the function button and the first row; any other
     * id falls through the switch unhandled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_function:
                NetworkReport.reportFunctionClick();

                networkTester.optimize();

                CourseAnimActivity.start(this, CleanCategory.WIFI, mFrom, false, false, "");
                // Finishing right after the launch keeps this result page out of the back stack.
                finish();

                break;
            case R.id.rl_first_item:
                expanded = !expanded;
                // Each tap flips the flag and the arrow icon, then notifyDataSetChanged makes
                // getItemCount be read again, emptying or refilling the list.
                if (expanded) {
                    mIvOpenRecycler.setImageDrawable(getDrawable(R.drawable.icon_network_close_item));
                } else {
                    mIvOpenRecycler.setImageDrawable(getDrawable(R.drawable.icon_network_open_item));
                }
                appAdapter.notifyDataSetChanged();
                break;
        }
    }

    public final void requestNetworkData() {
        networkTester = ManagerFactory.getInstance().createInstance(NetworkManager.class);
        resultListener = list -> {
            // Clear then addAll replaces rather than appends, so a repeated callback does not
            // duplicate rows; with five apps the count text is formatted with 5.
            appList.clear();
            appList.addAll(list);
            appAdapter.notifyDataSetChanged();
            mTvNetworkText.setText(String.format(getString(R.string.network_item_text), appList.size()));
            mBtnFunction.setEnabled(true);
        };
        networkTester.addListener(resultListener);
        networkTester.startScan();
    }

    public final void initRecyclerView() {
        appList = new ArrayList<>();
        appAdapter = new AppListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(appAdapter);
    }

    public final void showScore() {
        // The score is read right after startScan and is not refreshed by the listener, so it
        // shows whatever the manager holds at that moment.
        int score = networkTester.getScore();
        mTvScoreValue.setText(String.valueOf(score));
    }

    class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View baseView = LayoutInflater.from(NetWorkResultActivity.this).inflate(R.layout.item_network, parent, false);
            return new AppViewHolder(baseView);
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            // A position beyond the current list returns without touching the row's views.
            if (appList == null || position >= appList.size()) {
                return;
            }

            Context context = holder.itemView.getContext();
            AppInfo model = appList.get(position);

            holder.getAppIcon(holder).setImageDrawable(model.getIcon());

            holder.getAppName(holder).setText(model.getAppName(context));

            // Only the last row shows the spacer: with four apps, position 3 is visible and
            // positions 0 to 2 are gone.
            if (appList.size() - 1 == position) {
                holder.getSpaceView(holder).setVisibility(View.VISIBLE);
            } else {
                holder.getSpaceView(holder).setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            if (expanded) {
                return 0;
            } else {
                return appList == null ? 0 : appList.size();
            }
        }
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        private ImageView appIcon;
        private TextView appName;
        private View spaceView;

        /**
         * Each getter reads the field of the holder passed in, not of the one it is called on.
         */
        ImageView getAppIcon(AppViewHolder holder) {
            return holder.appIcon;
        }

        TextView getAppName(AppViewHolder holder) {
            return holder.appName;
        }

        View getSpaceView(AppViewHolder holder) {
            return holder.spaceView;
        }

        AppViewHolder(View itemView) {
            super(itemView);

            appIcon = itemView.findViewById(R.id.iv_network_app_icon);
            appName = itemView.findViewById(R.id.tv_network_app_name);
            spaceView = itemView.findViewById(R.id.view_space);
        }
    }

    public static void start(Context context, boolean resultFrom) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NetWorkResultActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; a null
        // context makes start return without launching anything.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("result_from", resultFrom);
        context.startActivity(intent);
    }
}
