/*
 * Binds the completion screen's list, toolbar and root layout from the activity's view tree into
 * its fields, and nulls them on unbind. The my_toolbar lookup also requires that view to be the
 * custom MyToolbar class, not just any View.
 */
package com.quameza.app.main.result;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quameza.app.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

import butterknife.internal.Utils;

public class CompletePageActivity_ViewBinding implements Unbinder {

    public CompletePageActivity target;


    @UiThread
    public CompletePageActivity_ViewBinding(CompletePageActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", MyToolbar.class);
        target.mRlCompletePage = Utils.findRequiredViewAsType(source, R.id.rl_complete_page, "field 'mRlCompletePage'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompletePageActivity target = this.target;
        // Guards against a second unbind: target is set to null first, so a repeat call throws
        // rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;
        target.myToolbar = null;
        target.mRlCompletePage = null;

    }
}
