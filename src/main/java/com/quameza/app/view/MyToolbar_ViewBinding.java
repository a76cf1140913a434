/*
 * Binds MyToolbar's close icon, title and right text from the toolbar's own view tree, and routes
 * close taps to onViewClicked through a debouncing listener. The close view is kept in ivCloseView
 * so unbind can still detach its listener after the toolbar's fields are cleared.
 */
package com.quameza.app.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sup.phone.cleaner.booster.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyToolbar_ViewBinding implements Unbinder {

    public MyToolbar target;
    public View ivCloseView;


    @UiThread
    public MyToolbar_ViewBinding(MyToolbar toolbar) {
        // The toolbar serves both as the target and as the view tree that is searched.
        this(toolbar, toolbar);
    }

    @UiThread
    public MyToolbar_ViewBinding(MyToolbar target, View source) {
        this.target = target;
        View closeView = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        // One lookup serves both the field and the click binding, and castView then checks that
        // the view is an ImageView.
        target.ivClose = Utils.castView(closeView, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyToolbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivClose = null;
        target.tvTitle = null;
        target.tvRight = null;

        // This clears whatever listener the close view holds at this point, including one set
        // later through setOnClickCloseListener.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
