/*
 * Fills one battery-list row holder with its app icon, app name and selection mark, each found by
 * id under the row view, and unbind empties those fields again.
 */
package com.quameza.app.main.battery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.sup.phone.cleaner.booster.app.R;

public class BatteryResultActivity$ViewHolder_ViewBinding implements Unbinder {
  public BatteryResultActivity.ViewHolder target;

  public BatteryResultActivity$ViewHolder_ViewBinding(BatteryResultActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type.
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'ivAppIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    BatteryResultActivity.ViewHolder target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppIcon = null;
    target.tvAppName = null;
    target.ivSelect = null;
  }
}
