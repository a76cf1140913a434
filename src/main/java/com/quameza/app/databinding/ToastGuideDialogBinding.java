/*
 * Holds typed references to the views of the toast guide dialog layout: a LinearLayout root
 * containing an AutoSwitchLayout, two images, a RelativeLayout and four text views. inflate
 * creates the layout and passes the root to bind. bind finds each child by ID in declaration order
 * and either builds the binding or throws, naming the first view it could not find.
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

public final class ToastGuideDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoSwitchLayout autoSwitch;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvOpenText;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepZero;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the views as given; nothing checks the arguments at runtime, so nulls passed here stay
   * in the fields.
   */
  public ToastGuideDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSwitchLayout autoSwitch, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivLine, @NonNull RelativeLayout topRl, @NonNull TextView tvOpenText,
      @NonNull TextView tvStepOne, @NonNull TextView tvStepZero, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.autoSwitch = autoSwitch;
    this.ivDialogClose = ivDialogClose;
    this.ivLine = ivLine;
    this.topRl = topRl;
    this.tvOpenText = tvOpenText;
    this.tvStepOne = tvStepOne;
    this.tvStepZero = tvStepZero;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment happens below, and a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.toast_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastGuideDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Exiting by break leaves id at the failed lookup. If auto_switch is present but
    // iv_dialog_close is not, the message names iv_dialog_close and the six later views are not
    // looked up.
    missingId: {
      id = R.id.auto_switch;
      // The result is assigned to the declared type, so a view with this ID that is not an
      // AutoSwitchLayout raises ClassCastException here rather than the missing-view error.
      AutoSwitchLayout autoSwitch = rootView.findViewById(id);
      if (autoSwitch == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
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

      id = R.id.tv_step_one;
      TextView tvStepOne = rootView.findViewById(id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_zero;
      TextView tvStepZero = rootView.findViewById(id);
      if (tvStepZero == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new ToastGuideDialogBinding((LinearLayout) rootView, autoSwitch, ivDialogClose, ivLine,
          topRl, tvOpenText, tvStepOne, tvStepZero, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
