/*
 * Lists apps in a RecyclerView, one row per CacheItem showing its icon, label and size. Each bound
 * row reacts to two taps: its uninstall text calls clearCache on the item, and a tap on the row
 * itself opens a DialogAppCleanDetail with that app's details. Rows whose size is -1 show a
 * progress bar instead of the size text.
 */
package com.quameza.app.main.appmanager;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sup.phone.cleaner.booster.app.R;

import app.locator.ServiceLocator;
import app.clean.model.CacheItem;
import app.booster.logic.utils.ActivityUtils;
import app.ads.DateUtil;
import app.booster.logic.utils.StringUtils;
import app.stats.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class UninstallAdapter extends RecyclerView.Adapter<UninstallAdapter.AppViewHolder> {
    private List<CacheItem> mListAppItem = new ArrayList<>();
    private Context mContext;

    /**
     * The given list is kept by reference, not copied, so setData later clears and refills this
     * same list object.
     */
    public UninstallAdapter(List<CacheItem> listApp, Context context) {
        mListAppItem = listApp;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mListAppItem != null ? mListAppItem.size() : 0;
    }

    /**
     * A null argument leaves the current rows unchanged. Callers must follow this with a notify
     * call, since nothing here tells the RecyclerView about the change.
     */
    public void setData(List<CacheItem> appsData) {
        if (appsData != null) {
            mListAppItem.clear();
            mListAppItem.addAll(appsData);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        // The guard skips binding when the list is empty or the entry at this position is null,
        // which leaves the recycled row's old contents in place.
        if (mListAppItem != null && mListAppItem.size() > 0 && mListAppItem.get(position) != null) {
            CacheItem cacheItem = mListAppItem.get(position);
            // A null icon keeps whatever drawable the recycled row last showed.
            if (cacheItem.getIcon() != null) {
                AppViewHolder.getIconView(holder).setImageDrawable(cacheItem.getIcon());
            }
            AppViewHolder.getNameView(holder).setText(StringUtils.safe(cacheItem.getAppLabel(holder.itemView.getContext())));
            // The listeners capture this row's cacheItem, and they are set again on every bind, so
            // a recycled row acts on the item it currently shows.
            AppViewHolder.getUninstallView(holder).setOnClickListener((view) -> {
                cacheItem.clearCache(mContext);
            });
            // Each tap builds a new dialog rather than reusing one, and the tap does nothing once
            // the host activity is finishing.
            holder.itemView.setOnClickListener((view) -> {
                        if (ActivityUtils.isFinishing(mContext)) {
                            return;
                        }
                        DialogAppCleanDetail dialogAppUninstallDetail = new DialogAppCleanDetail(mContext);
                        dialogAppUninstallDetail.showDetail(cacheItem.getIcon(), cacheItem.getAppLabel(ServiceLocator.getContext()),
                                Formatter.formatFileSize(ServiceLocator.getContext(), cacheItem.getSize()),
                                cacheItem.getPackageName(),
                                AppUtils.getVersionName(ServiceLocator.getContext(), cacheItem.getPackageName()),
                                DateUtil.formatDate(cacheItem.getCacheSize(mContext)));

                    }
            );
            // A size of -1 shows the spinner and hides the size text. Any other value is turned
            // into a short human-readable size by Formatter.formatFileSize, and the spinner is
            // hidden.
            if (cacheItem.getSize() == -1) {
                AppViewHolder.getProgressBar(holder).setVisibility(View.VISIBLE);
                AppViewHolder.getSizeView(holder).setVisibility(View.GONE);
            } else {
                AppViewHolder.getSizeView(holder).setText(Formatter.formatFileSize(AppViewHolder.getNameView(holder).getContext(), cacheItem.getSize()));
                AppViewHolder.getSizeView(holder).setVisibility(View.VISIBLE);
                AppViewHolder.getProgressBar(holder).setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_uninstall, parent, false));
    }

    /**
     * Holds the row's views, which are looked up once per inflated row; the static getters return
     * these fields from a given holder.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView uninstallView;
        public ImageView iconView;
        public TextView sizeView;
        public ProgressBar progressBar;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.app_name);
            uninstallView = itemView.findViewById(R.id.tv_uninstall);
            sizeView = itemView.findViewById(R.id.app_size);
            iconView = itemView.findViewById(R.id.app_icon);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }

        public static ImageView getIconView(AppViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getNameView(AppViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getUninstallView(AppViewHolder holder) {
            return holder.uninstallView;
        }

        public static ProgressBar getProgressBar(AppViewHolder holder) {
            return holder.progressBar;
        }

        public static TextView getSizeView(AppViewHolder holder) {
            return holder.sizeView;
        }
    }
}
