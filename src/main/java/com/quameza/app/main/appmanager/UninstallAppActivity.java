/*
 * Screen that lists installed apps through UninstallAdapter. It gets the AppListContract service
 * and registers a callback and a receiver on it. Then it either shows the apps the service already
 * holds or starts a scan. The callback pushes each new app list into the adapter as scans finish,
 * sizes load, or packages are added or removed, and onDestroy undoes the registration.
 */
package com.quameza.app.main.appmanager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlerex.base.BaseActivity;
import com.quameza.app.databinding.ActivityUninstallBinding;

import app.locator.ServiceLocator;
import app.installed.AppListCallback;
import app.installed.AppListContract;
import app.clean.model.CacheItem;
import app.support.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.R;

public class UninstallAppActivity extends BaseActivity<ActivityUninstallBinding> {
    private AppListContract mAppMgr;
    private UninstallAdapter mAdapter;

    private AppListCallback mListener;

    /**
     * The order matters: initListener must run before initData, or addListener would be given a
     * null mListener.
     */
    @Override
    public void init() {
        initView();
        initListener();
        initData();
    }

    private void initData() {
        mAppMgr = ServiceLocator.get(AppListContract.class);
        mAppMgr.addListener(mListener);
        mAppMgr.registerReceiver();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new UninstallAdapter(new ArrayList<>(), this);
        mBinding.recyclerView.setAdapter(mAdapter);
        // A non-empty list is shown at once; otherwise the progress bar stays up until
        // onScanComplete calls setAdapterData.
        List<CacheItem> appList = mAppMgr.getApps();
        if (appList != null && appList.size() > 0) {
            mBinding.progressBar.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            setAdapterData(appList);
        } else {
            mAppMgr.startScan();
        }
    }

    private void initListener() {
        mListener = new AppListCallback() {
            @Override
            public void onScanComplete() {
                setAdapterData(mAppMgr.getApps());
            }

            // Unlike onScanComplete, this only refreshes the rows and leaves the visibility of the
            // list and the progress bar alone.
            @Override
            public void onLoadFinished() {
                setAdapterDataSize(mAppMgr.getApps());
            }

            @Override
            public void onItemAdded(List<CacheItem> apps, int position) {
                setAdapterDateOnAddPackageComplete(apps, position);
            }

            @Override
            public void onItemRemoved(List<CacheItem> apps, int position) {
                setAdapterDateOnRemovePackageComplete(apps, position);
            }
        };
    }

    private void initView() {
        WindowUtils.setNavigationBarColor(this, R.color.white);
        getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), com.sup.phone.cleaner.booster.app.R.color.blueMain, null));
    }

    /**
     * Refreshes every row and swaps the progress bar for the list; mAdapter is null only before
     * initData has run.
     */
    private void setAdapterData(List<CacheItem> list) {
        if (mAdapter != null) {
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
        }
        if (mBinding.recyclerView != null) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
        if (mBinding.progressBar != null) {
            mBinding.progressBar.setVisibility(View.GONE);
        }
    }

    private void setAdapterDataSize(List<CacheItem> list) {
        if (mAdapter != null) {
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses a single-item insert notification so the RecyclerView can animate the new row; an app
     * added at position 0 is scrolled into view.
     */
    private void setAdapterDateOnAddPackageComplete(List<CacheItem> list, int position) {
        mAdapter.setData(list);
        mAdapter.notifyItemInserted(position);
        if (position == 0 && mBinding.recyclerView != null) {
            mBinding.recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * mAdapter is used without a null check, which relies on initData having created it before the
     * listener was registered.
     */
    private void setAdapterDateOnRemovePackageComplete(List<CacheItem> list, int position) {
        mAdapter.setData(list);
        mAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAppMgr stays null if initData never ran, so the listener and receiver are released only
        // when they were registered.
        if (mAppMgr != null) {
            mAppMgr.removeListener(mListener);
            mAppMgr.unregisterReceiver();
        }
    }

    /**
     * A null context is ignored.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, UninstallAppActivity.class);
        context.startActivity(intent);
    }
}
