/*
 * Binds the five views of a boost list row into BoostActivity.ViewHolder: icon, app name, size
 * label, checkbox and a trailing spacer. Each lookup fails with an IllegalStateException if the id
 * is missing or the view has the wrong type. unbind nulls the fields and throws if it is called
 * again.
 */
package com.quameza.app.main.boost;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sup.phone.cleaner.booster.app.R;

import butterknife.internal.Utils;

public class BoostActivity$ViewHolder_ViewBinding implements Unbinder {
  public BoostActivity.ViewHolder target;

  @UiThread
  public BoostActivity$ViewHolder_ViewBinding(BoostActivity.ViewHolder target, View source) {
    this.target = target;

    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check_box, "field 'ivCheckBox'", ImageView.class);
    // The spacer is bound as a plain View because the row only changes its visibility.
    target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostActivity.ViewHolder target = this.target;
    // Guards against a repeated unbind; target is then nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppIcon = null;
    target.tvAppName = null;
    target.tvSize = null;
    target.ivCheckBox = null;
    target.mViewSpace = null;
  }
}
