/*
 * Binds the scan screen's three views for a CourseAnimActivity: the constructor looks each one up
 * by id under the given root view and stores it in the target's fields, and unbind later clears
 * those fields and drops the target.
 */
package com.quameza.app.main.anim;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public class CourseAnimActivity_ViewBinding implements Unbinder {
  public CourseAnimActivity target;

  public CourseAnimActivity_ViewBinding(CourseAnimActivity target, View source) {
    this.target = target;

    target.mLottieScan = Utils.findRequiredViewAsType(source, R.id.lottie_scan, "field 'mLottieScan'", LottieAnimationView.class);
    target.mMyToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mMyToolbar'", MyToolbar.class);
    target.mTvAnimHint = Utils.findRequiredViewAsType(source, R.id.tv_anim_hint, "field 'mTvAnimHint'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseAnimActivity target = this.target;
    // A second unbind finds the target already dropped and fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieScan = null;
    target.mMyToolbar = null;
    target.mTvAnimHint = null;
  }
}
