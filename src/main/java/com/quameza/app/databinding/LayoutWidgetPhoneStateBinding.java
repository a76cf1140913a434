/*
 * Wraps an inflated phone-state widget layout, holding typed references to its root FrameLayout
 * and the eighteen image, row and text views inside it. inflate creates the layout and hands the
 * root to bind. bind looks up every child by ID in a fixed order and either builds the binding or
 * throws, naming the first missing view. The constructor only stores references, so a caller that
 * already holds the views can build a binding without any lookups.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class LayoutWidgetPhoneStateBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the view it is given to
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each of the battery, boost, clean and cool entries has an icon, a progress image, a row
   * container and a label, and bind fails unless all four of every set are found.
   */
  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBatteryProgress;

  @NonNull
  public final ImageView ivBoost;

  @NonNull
  public final ImageView ivBoostProgress;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivCleanProgress;

  @NonNull
  public final ImageView ivCool;

  @NonNull
  public final ImageView ivCoolProgress;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llBoost;

  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final LinearLayout llCool;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBoost;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCool;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  public LayoutWidgetPhoneStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBattery,
      @NonNull ImageView ivBatteryProgress, @NonNull ImageView ivBoost,
      @NonNull ImageView ivBoostProgress, @NonNull ImageView ivClean,
      @NonNull ImageView ivCleanProgress, @NonNull ImageView ivCool,
      @NonNull ImageView ivCoolProgress, @NonNull LinearLayout llBattery,
      @NonNull LinearLayout llBoost, @NonNull LinearLayout llClean, @NonNull LinearLayout llCool,
      @NonNull TextView tvBattery, @NonNull TextView tvBoost, @NonNull TextView tvClean,
      @NonNull TextView tvCool, @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivBatteryProgress = ivBatteryProgress;
    this.ivBoost = ivBoost;
    this.ivBoostProgress = ivBoostProgress;
    this.ivClean = ivClean;
    this.ivCleanProgress = ivCleanProgress;
    this.ivCool = ivCool;
    this.ivCoolProgress = ivCoolProgress;
    this.llBattery = llBattery;
    this.llBoost = llBoost;
    this.llClean = llClean;
    this.llCool = llCool;
    this.tvBattery = tvBattery;
    this.tvBoost = tvBoost;
    this.tvClean = tvClean;
    this.tvCool = tvCool;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetPhoneStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetPhoneStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the parent's type
    // while leaving attachment to the step below; if attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_widget_phone_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetPhoneStateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first null lookup leaves the labeled block by break, so on falling out id holds that
    // view's ID. For example, if iv_battery is found but iv_battery_progress is not, the block
    // exits at the second check, the message names iv_battery_progress, and the remaining sixteen
    // views are never looked up.
    missingId: {
      id = R.id.iv_battery;
      ImageView ivBattery = rootView.findViewById(id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_battery_progress;
      ImageView ivBatteryProgress = rootView.findViewById(id);
      if (ivBatteryProgress == null) {
        break missingId;
      }

      id = R.id.iv_boost;
      ImageView ivBoost = rootView.findViewById(id);
      if (ivBoost == null) {
        break missingId;
      }

      id = R.id.iv_boost_progress;
      ImageView ivBoostProgress = rootView.findViewById(id);
      if (ivBoostProgress == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_clean_progress;
      ImageView ivCleanProgress = rootView.findViewById(id);
      if (ivCleanProgress == null) {
        break missingId;
      }

      id = R.id.iv_cool;
      ImageView ivCool = rootView.findViewById(id);
      if (ivCool == null) {
        break missingId;
      }

      id = R.id.iv_cool_progress;
      ImageView ivCoolProgress = rootView.findViewById(id);
      if (ivCoolProgress == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = rootView.findViewById(id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_boost;
      LinearLayout llBoost = rootView.findViewById(id);
      if (llBoost == null) {
        break missingId;
      }

      id = R.id.ll_clean;
      LinearLayout llClean = rootView.findViewById(id);
      if (llClean == null) {
        break missingId;
      }

      id = R.id.ll_cool;
      LinearLayout llCool = rootView.findViewById(id);
      if (llCool == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      TextView tvBoost = rootView.findViewById(id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_cool;
      TextView tvCool = rootView.findViewById(id);
      if (tvCool == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new LayoutWidgetPhoneStateBinding((FrameLayout) rootView, ivBattery, ivBatteryProgress,
          ivBoost, ivBoostProgress, ivClean, ivCleanProgress, ivCool, ivCoolProgress, llBattery,
          llBoost, llClean, llCool, tvBattery, tvBoost, tvClean, tvCool, tvDate, tvTime);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
