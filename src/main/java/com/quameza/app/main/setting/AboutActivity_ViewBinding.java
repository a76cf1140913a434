/*
 * Binds the about screen's logo image and its name and version text views into the activity's
 * fields, and nulls them on unbind.
 */
package com.quameza.app.main.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sup.phone.cleaner.booster.app.R;

import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {

    public AboutActivity target;


    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // The three lookups run in order, so the first missing or wrongly typed view throws and
        // leaves the later fields unassigned.
        target.mIvAppLogo = Utils.findRequiredViewAsType(source, R.id.iv_app_logo, "field 'mIvAppLogo'", ImageView.class);
        target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTvAppVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // Reading target into a local before clearing the field lets the method null the
        // activity's fields after this binding has let go of it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mIvAppLogo = null;
        target.mTvAppName = null;
        target.mTvAppVersion = null;

    }
}
