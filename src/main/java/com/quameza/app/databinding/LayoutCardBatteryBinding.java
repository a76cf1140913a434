/*
 * Binds the layout_card_battery resource to its root and six typed child views, one of them a
 * BatteryView. The inflate methods create the tree, optionally add it to a parent, and then pass
 * it to bind. bind resolves every child by id before constructing the object, so a failure on any
 * lookup means no binding exists. The references are final and describe the tree as it was when
 * bind ran.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quameza.app.view.BatteryView;
import com.sup.phone.cleaner.booster.app.R;

public final class LayoutCardBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChargeIcon;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvTechnology;

  @NonNull
  public final TextView tvVoltage;

  /**
   * findViewById returns a generic type that is cast on assignment, so the view with id
   * view_battery must be a BatteryView or a ClassCastException is thrown in bind.
   */
  @NonNull
  public final BatteryView viewBattery;

  private LayoutCardBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChargeIcon, @NonNull TextView tvBatteryLevel,
      @NonNull TextView tvCapacity, @NonNull TextView tvTechnology, @NonNull TextView tvVoltage,
      @NonNull BatteryView viewBattery) {
    this.rootView = rootView;
    this.ivChargeIcon = ivChargeIcon;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvCapacity = tvCapacity;
    this.tvTechnology = tvTechnology;
    this.tvVoltage = tvVoltage;
    this.viewBattery = viewBattery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root keeps only the layout parameters it can get
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps the returned view as the layout root even when a parent is
    // given. bind depends on that, because it casts this view to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_card_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardBatteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in declaration order and stop at the first null. id is reassigned before
    // each call, so after a break it holds exactly the id that failed. For example, a layout
    // without tv_voltage fails on the fifth lookup, and view_battery is never searched.
    missingId: {
      id = R.id.iv_charge_icon;
      ImageView ivChargeIcon = rootView.findViewById(id);
      if (ivChargeIcon == null) {
        break missingId;
      }

      id = R.id.tv_battery_level;
      TextView tvBatteryLevel = rootView.findViewById(id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView tvCapacity = rootView.findViewById(id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_technology;
      TextView tvTechnology = rootView.findViewById(id);
      if (tvTechnology == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = rootView.findViewById(id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.view_battery;
      BatteryView viewBattery = rootView.findViewById(id);
      if (viewBattery == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root itself to be a
      // ConstraintLayout.
      return new LayoutCardBatteryBinding((ConstraintLayout) rootView, ivChargeIcon, tvBatteryLevel,
          tvCapacity, tvTechnology, tvVoltage, viewBattery);
    }
    // The id is turned into its resource name, so the exception text names the missing view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
