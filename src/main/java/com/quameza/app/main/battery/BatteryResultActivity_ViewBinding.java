/*
 * Wires the battery result screen's picture, list, action button and summary text into the
 * activity's fields by looking up their ids under the root view, and clears them again on unbind.
 */
package com.quameza.app.main.battery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.sup.phone.cleaner.booster.app.R;

public class BatteryResultActivity_ViewBinding implements Unbinder {
  public BatteryResultActivity target;

  public BatteryResultActivity_ViewBinding(BatteryResultActivity target, View source) {
    this.target = target;

    // All four views are required: a missing id or a mismatched view type makes the lookup throw,
    // so init can use these fields without null checks.
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    BatteryResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target makes a repeated unbind throw.
    this.target = null;

    target.ivBattery = null;
    target.recyclerView = null;
    target.btnFunction = null;
    target.tvText = null;
  }
}
