/*
 * Typed view holder for the activity_guidance_permission layout, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout and pass the view to bind. bind looks up the five
 * required children by ID and either builds the holder or throws, naming the first ID it could not
 * find. Because the constructor is private and only bind calls it, every public field is non-null.
 */
package com.lorlerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlerex.R;
import com.lorlerex.view.AutoSwitchLayout;

public final class ActivityGuidancePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoSwitchLayout autoSwitch;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvOpenText;

  @NonNull
  public final TextView tvTip;

  private ActivityGuidancePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSwitchLayout autoSwitch, @NonNull ImageView ivDialogClose,
      @NonNull RelativeLayout topRl, @NonNull TextView tvOpenText, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.autoSwitch = autoSwitch;
    this.ivDialogClose = ivDialogClose;
    this.topRl = topRl;
    this.tvOpenText = tvOpenText;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidancePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidancePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching is done
    // separately below, so the returned view is the inflated root itself.
    View root = inflater.inflate(R.layout.activity_guidance_permission, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidancePermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the view that
    // was not found. The order of the steps decides which missing ID is reported.
    missingId: {
      id = R.id.auto_switch;
      AutoSwitchLayout autoSwitch = rootView.findViewById(id);
      if (autoSwitch == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_open_text;
      TextView tvOpenText = rootView.findViewById(id);
      if (tvOpenText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityGuidancePermissionBinding((LinearLayout) rootView, autoSwitch,
          ivDialogClose, topRl, tvOpenText, tvTip);
    }
    // getResourceName returns the name in package:type/entry form, so a missing tip text ends the
    // message with id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
