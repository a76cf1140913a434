/*
 * Connects a ScanAnimActivity to its animation, toolbar and hint text. The constructor finds each
 * view by id under the root view and writes it into the activity's fields, so the layout must
 * contain each id with a matching view type. unbind nulls the fields again.
 */
package com.quameza.app.main.anim;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quameza.app.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public class ScanAnimActivity_ViewBinding implements Unbinder {
  public ScanAnimActivity target;

  public ScanAnimActivity_ViewBinding(ScanAnimActivity target, View source) {
    this.target = target;

    target.mLottieScan = Utils.findRequiredViewAsType(source, R.id.lottie_scan, "field 'mLottieScan'", LottieAnimationView.class);
    target.mMyToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mMyToolbar'", MyToolbar.class);
    target.mTvAnimHint = Utils.findRequiredViewAsType(source, R.id.tv_anim_hint, "field 'mTvAnimHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanAnimActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.mLottieScan = null;
    target.mMyToolbar = null;
    target.mTvAnimHint = null;
  }
}
