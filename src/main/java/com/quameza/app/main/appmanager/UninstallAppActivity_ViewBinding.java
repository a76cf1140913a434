/*
 * Binds UninstallAppActivity's recycler view and progress bar by id when the binding is created,
 * throwing if either view is missing or has the wrong type. unbind nulls both fields, and calling
 * it a second time throws.
 */
package com.quameza.app.main.appmanager;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sup.phone.cleaner.booster.app.R;

import butterknife.internal.Utils;

public class UninstallAppActivity_ViewBinding implements Unbinder {
    public UninstallAppActivity target;

    @UiThread
    public UninstallAppActivity_ViewBinding(UninstallAppActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, com.mbridge.msdk.reward.R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UninstallAppActivity target = this.target;
        // target is cleared before the fields, so any later unbind fails fast here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressBar = null;
    }
}
