/*
 * Bundles the root LinearLayout of layout activity_more with eleven child views: one FrameLayout,
 * one ImageView and nine TextViews, each found once by id. Both inflate methods build the tree and
 * hand its root to bind. bind runs its lookups in a fixed order and throws at the first view it
 * cannot find, so an instance exists only when every child was found.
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

public final class ActivityMoreBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAppManager;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBoost;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCooler;

  @NonNull
  public final TextView tvDeepBoost;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvNotificationCleaner;

  @NonNull
  public final TextView tvWidget;

  /**
   * Stores the references as given and does not check them; only bind verifies that each view
   * exists before it calls this constructor.
   */
  public ActivityMoreBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ImageView ivClose, @NonNull TextView tvAppManager, @NonNull TextView tvBattery,
      @NonNull TextView tvBoost, @NonNull TextView tvClean, @NonNull TextView tvCooler,
      @NonNull TextView tvDeepBoost, @NonNull TextView tvNetwork,
      @NonNull TextView tvNotificationCleaner, @NonNull TextView tvWidget) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivClose = ivClose;
    this.tvAppManager = tvAppManager;
    this.tvBattery = tvBattery;
    this.tvBoost = tvBoost;
    this.tvClean = tvClean;
    this.tvCooler = tvCooler;
    this.tvDeepBoost = tvDeepBoost;
    this.tvNetwork = tvNetwork;
    this.tvNotificationCleaner = tvNotificationCleaner;
    this.tvWidget = tvWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here. Attaching happens only through addView below, and
    // that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so when a check breaks out of this block, id
    // names exactly the view that was missing. Views are checked in the order they are declared.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_app_manager;
      TextView tvAppManager = rootView.findViewById(id);
      if (tvAppManager == null) {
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

      id = R.id.tv_cooler;
      TextView tvCooler = rootView.findViewById(id);
      if (tvCooler == null) {
        break missingId;
      }

      id = R.id.tv_deep_boost;
      TextView tvDeepBoost = rootView.findViewById(id);
      if (tvDeepBoost == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = rootView.findViewById(id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_notification_cleaner;
      TextView tvNotificationCleaner = rootView.findViewById(id);
      if (tvNotificationCleaner == null) {
        break missingId;
      }

      id = R.id.tv_widget;
      TextView tvWidget = rootView.findViewById(id);
      if (tvWidget == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups return non-null. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMoreBinding((LinearLayout) rootView, flAd, ivClose, tvAppManager,
          tvBattery, tvBoost, tvClean, tvCooler, tvDeepBoost, tvNetwork, tvNotificationCleaner,
          tvWidget);
    }
    // Example: if tv_cooler is the first absent view, the checks for fl_ad through tv_clean pass,
    // id keeps the tv_cooler value, and the thrown message names that id. tv_deep_boost and the
    // views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
