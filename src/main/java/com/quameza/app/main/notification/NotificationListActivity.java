/*
 * Hosts NotificationFragment, handing it the caller's source tag, and reuses a fragment that
 * already exists instead of adding a new one.
 */
package com.quameza.app.main.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorlerex.base.BaseActivity;
import com.quameza.app.databinding.ActivityNotificationListBinding;
import com.sup.phone.cleaner.booster.app.R;

import app.support.WindowUtils;

public class NotificationListActivity extends BaseActivity<ActivityNotificationListBinding> {

    public static void start(Context context, String from) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NotificationListActivity.class);
        intent.putExtra("extra_from", from);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarColor(R.color.blueMain);
        WindowUtils.setNavigationBarColor(this, sg.bigo.ads.R.color.white);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation, the fragment manager restores the tagged fragment, so a new one is
        // added only when none exists. commitNowAllowingStateLoss adds it at once, even if state
        // has already been saved.
        Fragment fragment = fragmentManager.findFragmentByTag("fragment_notification");
        if (fragment == null) {
            fragment = new NotificationFragment(mFrom);
            fragmentManager.beginTransaction()
                    .add(R.id.fl_container, fragment, "fragment_notification")
                    .commitNowAllowingStateLoss();
        }
    }
}
