/*
 * Presents a lock-screen style page. init sets the window up, attaches a SlidingLayout that
 * reports back to this activity, paints the wallpaper behind the content, fills in the clock and
 * date, and opens the notification list when its icon is tapped. It registers with the shared
 * ScreenObserver so that onTimeChanged refreshes the clock, and it unregisters in onDestroy.
 */
package com.quameza.app.main.lock;

import android.app.WallpaperManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quameza.app.main.notification.NotificationListActivity;
import com.quameza.app.view.SlidingLayout;
import com.sup.phone.cleaner.booster.app.R;

import com.quameza.app.main.base.BaseActivity;
import lib.booster.core.ui.observer.ScreenObserver;
import app.support.WindowUtils;

public class LockScreenActivity extends BaseActivity implements SlidingLayout.Callback, ScreenObserver.Listener {

    public TextView tvTime;
    public TextView tvDate;
    public FrameLayout flAdContainer;
    public ImageView ivNotification;
    public ConstraintLayout root;

    public ScreenObserver screenObserver;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lock_screen;
    }

    @Override
    public void init() {
        WindowUtils.setupLockScreen(this);

        new SlidingLayout(this)
                .bindActivity(this)
                .setCallback(this);

        //设置壁纸为背景
        setWallpaperBackground();

        //初始化数据
        updateDateTime();

        ivNotification.setOnClickListener(v -> {
            openActivity(NotificationListActivity.class);
        });

        screenObserver = ScreenObserver.getInstance();
        screenObserver.register(this, this);
    }

    /**
     * A null wallpaper leaves the layout's own background in place; the black fallback is used
     * only when reading the wallpaper throws.
     */
    public final void setWallpaperBackground() {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            Drawable wallpaper = wallpaperManager.getDrawable();
            if (wallpaper != null) {
                root.setBackground(wallpaper);
            }
        } catch (Exception e) {
            e.printStackTrace();
            //默认背景
            root.setBackground(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onDestroy() {
        // screenObserver is null if init never ran, so the check avoids unregistering what was
        // never registered.
        if (screenObserver != null) {
            screenObserver.unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Both SlidingLayout callbacks are empty, so the activity reacts to neither slide progress nor
     * slide completion.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void onSlide(boolean isLeft, int offset) {
    }

    public final void updateDateTime() {
        // One timestamp feeds all three formatter calls, so time, weekday and date cannot straddle
        // a minute or midnight boundary between calls.
        long now = System.currentTimeMillis();
        String time = DateUtils.formatDateTime(this, now, DateUtils.FORMAT_SHOW_TIME);
        tvTime.setText(time);
        String date = DateUtils.formatDateTime(this, now, DateUtils.FORMAT_SHOW_DATE);
        String week = DateUtils.formatDateTime(this, now, DateUtils.FORMAT_SHOW_WEEKDAY);
        // Weekday goes first, joined to the date by a comma with no space.
        tvDate.setText(String.format("%s,%s", week, date));
    }

    @Override
    public void onTimeChanged() {
        updateDateTime();
    }
}
