/*
 * Binds item_battery_result: a RelativeLayout root holding an app icon, an ImageView named
 * ivSelect and an app-name TextView. Both inflate paths end in bind. bind resolves the three
 * children in field order and either returns a full binding or throws naming the first missing id.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class ItemBatteryResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAppName;

  public ItemBatteryResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivSelect, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivSelect = ivSelect;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ size attributes are not applied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_battery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatteryResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first lookup sets id, so a missing iv_app_icon is reported even when the other two are
      // also absent.
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      // A layout whose top view is not a RelativeLayout throws ClassCastException here.
      return new ItemBatteryResultBinding((RelativeLayout) rootView, ivAppIcon, ivSelect,
          tvAppName);
    }
    // Example: with iv_app_icon and iv_select present but tv_app_name absent, id holds
    // R.id.tv_app_name and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
