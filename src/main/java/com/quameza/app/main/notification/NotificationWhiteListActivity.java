/*
 * Lets the user switch notification cleaning on or off and choose, app by app, which apps are
 * whitelisted. init builds the switch and the list, then registers a NotificationApi listener and
 * requests an asynchronous load. Each onWhiteListChanged result hides the progress bar and
 * replaces the adapter's rows. Tapping a row updates the manager and reloads, so the rows are
 * redrawn from the manager's state rather than flipped locally.
 */
package com.quameza.app.main.notification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlerex.base.BaseActivity;
import com.quameza.app.databinding.ActivityNotificationWhiteListBinding;
import com.quameza.app.dialog.NotificationEnableDialog;
import com.sup.phone.cleaner.booster.app.R;

import app.card.NotificationWhiteBean;
import app.locator.ServiceLocator;
import app.clean.notify.NotificationApi;
import app.clean.notify.NotificationListener;
import app.notification.WhiteListOpener;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public class NotificationWhiteListActivity extends BaseActivity<ActivityNotificationWhiteListBinding> {

    /**
     * Resolved when the activity object is constructed, before init runs.
     */
    private NotificationApi mINotificationMgr = ServiceLocator.get(NotificationApi.class);
    private WhiteListAdapter mAdapter;


    public static void start(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, NotificationWhiteListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void init() {
        // initView must run first, because the whitelist callback writes to mAdapter, which would
        // still be null if a result arrived before the adapter was created.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        mINotificationMgr.addListener(new NotificationListener() {
            @Override
            public void onWhiteListChanged(List<NotificationWhiteBean> list) {
                mBinding.progressBar.setVisibility(View.GONE);
                // An empty result only hides the progress bar and keeps any rows already shown.
                if (list.size() > 0) {
                    for (NotificationWhiteBean item : list) {
                        Log.d("devlog", "updateWhiteList: icon " + item.getDrawable());
                    }
                    mAdapter.addData(list);
                }
            }
        }, this);
        mINotificationMgr.loadWhiteListAsync();

    }

    private void initListener() {
        mBinding.ivFinish.setOnClickListener(v -> finish());
        mBinding.ivSwitch.setOnClickListener(v -> {
            // Turning the feature off goes through NotificationEnableDialog. Turning it on happens
            // directly: this branch runs only when the flag is false, so the negation always
            // writes true.
            if (mINotificationMgr.isNotificationEnabled()) {
                NotificationEnableDialog dialog = new NotificationEnableDialog(this, new WhiteListOpener(this));
                dialog.show();
            } else {
                mINotificationMgr.setNotificationEnabled(!mINotificationMgr.isNotificationEnabled());
                updateSwitch();
            }
        });
    }

    private void initView() {
        updateSwitch();
        mAdapter = new WhiteListAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Redraws the switch and returns null as its Unit result; refreshSwitch makes this available
     * to outside callers.
     */
    private Unit updateSwitchResult() {
        updateSwitch();
        return null;
    }

    private void updateSwitch() {
        // The title text and the switch image both follow the manager's enabled flag.
        mBinding.tvTitle.setText(mINotificationMgr.isNotificationEnabled() ? R.string.notification_cleaner_on : R.string.notification_cleaner_off);
        mBinding.ivSwitch.setBackgroundResource(mINotificationMgr.isNotificationEnabled() ? R.drawable.ic_notification_switch_on : R.drawable.ic_notification_switch_off);
    }

    public Unit refreshSwitch() {
        return updateSwitchResult();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView text;
        public ImageView icon;
        public ImageView switchIcon;

        public ItemViewHolder(@NonNull View view) {
            super(view);
            text = view.findViewById(R.id.tv_item_text);
            icon = view.findViewById(R.id.card_item_icon);
            switchIcon = view.findViewById(R.id.iv_item_switch);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_item_title);
        }
    }

    /**
     * Holds two kinds of rows, chosen by each bean's getType(): type 1 inflates a title row, and
     * type 2 inflates an app row with icon, name and switch.
     */
    public class WhiteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<NotificationWhiteBean> items = new ArrayList<>();

        /**
         * Replaces all rows at once and redraws the whole list.
         */
        public void addData(List<NotificationWhiteBean> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getType();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NotificationWhiteBean data = items.get(position);
            if (data == null) {
                return;
            }
            if (holder instanceof TitleViewHolder) {
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.titleView.setText(data.getName());
            } else if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                Drawable icon = data.getDrawable();
                itemViewHolder.icon.setImageDrawable(icon);
                itemViewHolder.text.setText(data.getName());
                itemViewHolder.switchIcon.setBackgroundResource(data.isSwitchOn() ? R.drawable.ic_notification_switch_on : R.drawable.ic_notification_switch_off);
                // The listener is reattached on every bind, so it captures the bean at the row's
                // current position.
                holder.itemView.setOnClickListener(v -> {
                    toggleItem(data, v);
                });
            }

        }

        /**
         * Acts on the row's current state: a row shown as on is added to the whitelist, and one
         * shown as off is removed. The reload then delivers fresh beans through
         * onWhiteListChanged, which redraws the switches.
         */
        private void toggleItem(NotificationWhiteBean data, View v) {
            if (data.isSwitchOn()) {
                mINotificationMgr.addToWhiteList(data.getPackageName());
            } else {
                mINotificationMgr.removeFromWhiteList(data.getPackageName());
            }
            mINotificationMgr.loadWhiteListAsync();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) { //Title
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_white_title, parent, false);
                return new TitleViewHolder(view);
            } else if(viewType == 2) { //Content
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_white_content, parent, false);
                return new ItemViewHolder(view);
            } else {
                return null;
            }

        }


    }
}
