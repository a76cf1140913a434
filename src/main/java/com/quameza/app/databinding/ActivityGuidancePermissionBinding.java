/*
 * Holds typed references to the views of layout activity_guidance_permission, so callers can reach
 * them without doing their own lookups. Callers get an instance from an inflate method, which
 * builds the view tree and passes its root to bind, or they call bind directly on a tree they
 * already have. bind finds the five child views, then either builds the object or throws.
 */
package com.quameza.app.databinding;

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

import com.quameza.app.view.AutoSwitchLayout;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityGuidancePermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  public ActivityGuidancePermissionBinding(@NonNull LinearLayout rootView,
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
    // The third argument is always false, so the inflater never attaches the view itself. Passing
    // parent still lets the inflater give the root layout parameters that suit that parent.
    // Attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_guidance_permission, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidancePermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first view that
    // could not be found. The order of the steps decides which name is reported, and no lookup
    // after the failing one runs.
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

      // The cast assumes the layout's root is a LinearLayout; a root of any other type makes it
      // throw ClassCastException.
      return new ActivityGuidancePermissionBinding((LinearLayout) rootView, autoSwitch,
          ivDialogClose, topRl, tvOpenText, tvTip);
    }
    // For example, if tv_open_text is absent, id still holds that id here, and the message ends
    // with its full resource name in the form package:id/tv_open_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
