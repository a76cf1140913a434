/*
 * Lists the device's current status-bar notifications and lets the user clear them all or open
 * one. onViewCreated gets the NotificationApi from ServiceLocator and registers a listener. That
 * listener posts each update to the UI thread, where updateView picks between an intro card, an
 * empty state and the list, and NotificationAdapter receives the rows. Clearing everything, or
 * opening the last remaining notification, leads to gotoAnimPage, which starts FinishAnimActivity
 * and finishes the host activity. The listener is removed in onDestroyView and again in onDestroy,
 * and onStart restarts the service whenever notification access is granted.
 */
package com.quameza.app.main.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlerex.base.BaseFragment;
import com.quameza.app.databinding.FragmentNotificationBinding;
import com.quameza.app.main.anim.FinishAnimActivity;
import com.sup.phone.cleaner.booster.app.R;

import app.locator.ServiceLocator;
import app.clean.notify.NotificationApi;
import app.clean.notify.NotificationListener;
import app.report.event.AnimNotificationReport;
import app.cleaner.type.CleanCategory;
import app.ads.NotificationUtils;
import app.permission.PermissionChecker;

import app.base.BaseApplication;
import app.stats.DisplayUtil;
import app.task.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationFragment extends BaseFragment<FragmentNotificationBinding> {
    public NotificationFragment() {
    }

    /**
     * The platform recreates fragments through the no-arg constructor, so after recreation mFrom
     * is null and is passed on as null to FinishAnimActivity.
     */
    public NotificationFragment(String from) {
        this.mFrom = from;
    }

    /**
     * Source tag that is only passed on to FinishAnimActivity in gotoAnimPage.
     */
    private String mFrom;
    /**
     * Null until onViewCreated runs, which is why lifecycle and click code check it before use.
     */
    private NotificationApi mNotificationMgr;
    private NotificationAdapter mMyAdapter;
    /**
     * Synchronized wrapper created in onViewCreated; clearBitmaps recycles its entries when the
     * fragment is destroyed.
     */
    private List<Bitmap> mBitmapList;
    private Runnable mRunnable;
    /**
     * Captured in onAttach and used for the permission check in onStart and for the layout
     * manager.
     */
    public Context mContext;
    /**
     * Kept in a field so the same instance that was added can later be passed to removeListener.
     */
    private NotificationListener mINotificationListener;

    @Override
    public void init() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bitmaps are recycled before the manager listener is dropped; clearBitmaps returns early
        // if onViewCreated never created the list.
        clearBitmaps();
        if (mNotificationMgr != null) {
            mNotificationMgr.removeListener(mINotificationListener);
        }
    }

    @Override
    public void onDestroyView() {
        // Pending callbacks and the listener are removed before super.onDestroyView, while
        // mBinding is still reachable, so no later update tries to touch the released views.
        if (mRunnable != null) {
            mBinding.recyclerView.removeCallbacks(mRunnable);
        }
        if (mNotificationMgr != null) {
            mNotificationMgr.removeListener(mINotificationListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped entirely when the user has not granted notification access.
        if (PermissionChecker.hasNotificationAccess(mContext)) {
            if (mNotificationMgr != null) {
                mNotificationMgr.restartService();
            }
        }
    }

    private void clearBitmaps() {
        if (mBitmapList == null) {
            return;
        }
        if (!mBitmapList.isEmpty()) {
            // Iterating a Collections.synchronizedList must hold the list's own lock; otherwise a
            // concurrent add can throw ConcurrentModificationException.
            synchronized (mBitmapList) {
                for (Bitmap bitmap : mBitmapList) {
                    // Null and already-recycled entries are skipped, so calling clearBitmaps a
                    // second time does nothing harmful.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new list is created for each view, so a recreated view starts with no bitmaps.
        mBitmapList = Collections.synchronizedList(new ArrayList<>());
        mNotificationMgr = ServiceLocator.getInstance().get(NotificationApi.class);
        mINotificationListener = new NotificationListener() {
            @Override
            public void onNotificationsChanged(List<StatusBarNotification> notifications) {
                // A null update is ignored, and the list already on screen stays as it is.
                if (notifications == null) {
                    return;
                }
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Views may only be changed on the main thread, so the update is posted there
                // instead of running in the callback.
                activity.runOnUiThread(() -> showNotifications(notifications));
            }

            private void showNotifications(List<StatusBarNotification> list) {
                // By the time the posted task runs the fragment may have been detached or its view
                // destroyed, and touching mBinding would fail.
                if (!isAdded() || getView() == null) {
                    return;
                }
                updateView(list);
                // The adapter copies the list, and notifyDataSetChanged then rebinds every row,
                // because no diff is computed.
                mMyAdapter.setNotifications(list);
                mMyAdapter.notifyDataSetChanged();
            }
        };
        mNotificationMgr.addListener(mINotificationListener);
        //解决java.lang.IndexOutOfBoundsException: Inconsistency detected. Invalid view holder adapter
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    // If layout throws this exception, it is swallowed and only that layout pass
                    // is dropped.
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                }
            }
        });
        mMyAdapter = new NotificationAdapter();
        mBinding.recyclerView.setAdapter(mMyAdapter);
        ServiceLocator.getContext();
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the final row gets a 100 dp bottom inset. With 5 items, position 4 equals
                // getItemCount() - 1 and receives it, while positions 0 to 3 get zero.
                int itemPosition = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = parent.getAdapter();
                boolean lastIsVisible = false;
                if (adapter != null) {
                    lastIsVisible = itemPosition == adapter.getItemCount() - 1;
                }
                outRect.set(0, 0, 0, lastIsVisible ? DisplayUtil.dpToPx(view.getContext(), 100.0F) : 0);
            }
        });
        mBinding.tvClean.setOnClickListener(v -> {
            // The intro card is visible only in first-show mode. Pressing the button there ends
            // that mode and moves to the finish page without clearing any notification.
            if (mBinding.includeItemView.getRoot().getVisibility() == View.VISIBLE) {
                if (mNotificationMgr != null) {
                    mNotificationMgr.setFirstShowNotification(false);
                }
                gotoAnimPage();
            } else {
                if (mMyAdapter == null) {
                    return;
                }
                List<StatusBarNotification> notifications = mMyAdapter.notifications;
                if (notifications == null) {
                    return;
                }
                if (mNotificationMgr == null) {
                    return;
                }
                // With an empty list the click does nothing. Otherwise it is reported, every
                // notification is cleared and the finish page opens.
                if (notifications.size() > 0) {
                    AnimNotificationReport.reportButtonClick();
                    mNotificationMgr.clearAllNotifications();
                    gotoAnimPage();
                }
            }

        });
        view.findViewById(R.id.iv_finish).setOnClickListener(v -> {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.finish();
        });
        mBinding.ivNotifiSetting.setOnClickListener(v -> {
            if (getActivity() == null) {
                return;
            }
            NotificationWhiteListActivity.start(getActivity());
        });
    }

    /**
     * Starts the notification-clean finish animation, passing mFrom, two true flags and an empty
     * string. It then finishes the host activity, so pressing back does not return to the list.
     */
    private void gotoAnimPage() {
        if (getActivity() == null) {
            return;
        }

        FinishAnimActivity.start(getActivity(), CleanCategory.NOTIFICATION_CLEAN, mFrom, true, true, "");
        getActivity().finish();
    }

    /**
     * In first-show mode, a fixed intro card built from the launcher icon and the no-data strings
     * is shown, and the clean button stays visible even with zero notifications; the recycler's
     * visibility is left untouched. Otherwise the card is hidden and the list size decides: with 3
     * items the list and button show, and with 0 the no-data icon shows and both are hidden.
     */
    private void updateView(List<StatusBarNotification> list) {
        if (mNotificationMgr.isFirstShowNotification()) {
            mBinding.includeItemView.getRoot().setVisibility(View.VISIBLE);
            mBinding.includeItemView.ivIcon.setBackgroundResource(R.mipmap.ic_launcher);
            mBinding.includeItemView.tvTitle.setText(R.string.notification_no_data_title);
            mBinding.includeItemView.tvSub.setText(R.string.notification_no_data_subtitle);
            mBinding.includeItemView.tvTime.setVisibility(View.GONE);

            mBinding.tvNoDataIcon.setVisibility(View.GONE);
            mBinding.tvClean.setVisibility(View.VISIBLE);
        } else {
            mBinding.includeItemView.getRoot().setVisibility(View.GONE);
            if (list.size() > 0) {
                mBinding.tvNoDataIcon.setVisibility(View.GONE);
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mBinding.tvClean.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvNoDataIcon.setVisibility(View.VISIBLE);
                mBinding.recyclerView.setVisibility(View.GONE);
                mBinding.tvClean.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches the four child views of item_notification, so each bind avoids repeated findViewById
     * lookups.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView subtitle;
        public TextView time;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            subtitle = itemView.findViewById(R.id.tv_sub);
            time = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Declared as an inner class so openNotification can reach the fragment's manager,
     * gotoAnimPage and startActivity.
     */
    public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
        public List<StatusBarNotification> notifications = new ArrayList<>();

        public TaskExecutor notificationHelper;

        public NotificationAdapter() {
            notificationHelper = ServiceLocator.get(TaskExecutor.class);
        }

        @NonNull
        @Override
        public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
            return new NotificationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
            StatusBarNotification statusBarNotification = notifications.get(position);
            Bundle extras = statusBarNotification.getNotification().extras;
            // Bundle.getString returns null when the key is missing or when the stored value is
            // not a String, so either field may be null here.
            String title = extras.getString(Notification.EXTRA_TITLE);
            String content = extras.getString(Notification.EXTRA_TEXT);
            PendingIntent intent = statusBarNotification.getNotification().contentIntent;
            Drawable drawable = NotificationUtils.getAppIconDrawable(statusBarNotification.getPackageName());
            if (drawable != null) {
                holder.icon.setBackground(drawable);
            }
            // An empty title falls back to the posting app's label. If the package cannot be
            // found, the title stays empty.
            if (TextUtils.isEmpty(title)) {
                PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
                try {
                    ApplicationInfo appInfo = packageManager.getApplicationInfo(statusBarNotification.getPackageName(), PackageManager.GET_META_DATA);
                    title = packageManager.getApplicationLabel(appInfo).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            holder.title.setText(title);
            holder.subtitle.setText(content);
            long when = statusBarNotification.getPostTime();
            // FORMAT_SHOW_TIME renders only the time of day for the post time, with no day shown.
            String dateTimeString = DateUtils.formatDateTime(ServiceLocator.getContext(), when, DateUtils.FORMAT_SHOW_TIME);
            holder.time.setText(dateTimeString);
            // A new listener is attached on every bind, so a recycled holder always opens the
            // notification that is currently bound to it.
            holder.itemView.setOnClickListener(view -> openNotification(statusBarNotification, intent, view));
        }

        /**
         * Removes the notification from the manager first. If that leaves zero, gotoAnimPage
         * starts the finish page and ends the activity, and the notification's target is still
         * launched afterwards. Without a content intent, the app's launch intent is used, and
         * nothing opens when the package has none.
         */
        private void openNotification(StatusBarNotification sbn, PendingIntent pendingIntent,
                                      View v) {
            try {
                if (mNotificationMgr != null) {
                    mNotificationMgr.removeNotification(sbn);
                    if (mNotificationMgr.getNotifications().size() <= 0) {
                        gotoAnimPage();
                    }
                }

                if (pendingIntent != null) {
                    pendingIntent.send();
                } else {
                    Intent intent = new Intent();
                    PackageManager pm = BaseApplication.getInstance().getPackageManager();
                    Intent packageIntent = pm.getLaunchIntentForPackage(sbn.getPackageName());
                    if (packageIntent != null) {
                        startActivity(packageIntent);
                    }
                }
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }

        /**
         * Copies the rows into the adapter's own list, so later changes to the caller's list do
         * not alter them. The caller must still call notifyDataSetChanged.
         */
        public void setNotifications(List<StatusBarNotification> list) {
            notifications.clear();
            notifications.addAll(list);
        }

        @Override
        public int getItemCount() {
            return notifications == null ? 0 : notifications.size();
        }
    }
}
