/*
 * Looks up the lock screen's time and date labels, ad container, notification icon and root layout
 * by id in the inflated view and stores them in the activity's fields; unbind clears each of them.
 */
package com.quameza.app.main.lock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.sup.phone.cleaner.booster.app.R;

public class LockScreenActivity_ViewBinding implements Unbinder {
    public LockScreenActivity target;

    public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing from the layout or the view has another
        // type, so a layout change fails at bind time rather than as a later null.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
        target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LockScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
        this.target = null;

        target.tvTime = null;
        target.tvDate = null;
        target.flAdContainer = null;
        target.ivNotification = null;
        target.root = null;
    }
}
