/*
 * Binds AppDetailDialog's seven view fields by id and routes taps on the OK view to onViewClicked.
 * The constructor looks up each view in the given source view and fails if one is missing or has
 * the wrong type. unbind later clears the fields and the click listener, and it may run only once
 * per instance.
 */
package com.quameza.app.main.appmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sup.phone.cleaner.booster.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppDetailDialog_ViewBinding implements Unbinder {
  public AppDetailDialog target;

  public View okView;

  @UiThread
  public AppDetailDialog_ViewBinding(AppDetailDialog target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'mTvPackageName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    View view;
    // tv_ok is looked up once as a plain View, so the same instance serves both the mTvOk field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onViewClicked'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    okView = view;
    // The debouncing listener drops repeat taps that arrive before the main thread's next pass, so
    // a quick double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppDetailDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvSize = null;
    target.mTvVersion = null;
    target.mTvPackageName = null;
    target.mTvDate = null;
    target.mTvName = null;
    target.mTvOk = null;

    // The anonymous listener holds the dialog; clearing it removes the view's reference to the
    // dialog.
    okView.setOnClickListener(null);
    okView = null;
  }
}
