/*
 * Wraps the views of layout_foreground_notification: a flashlight ImageView and four LinearLayout
 * rows, with a LinearLayout root exposed by getRoot. Both inflate overloads end in bind, which
 * searches the tree for each id in turn. bind constructs the holder only when all five views
 * exist; otherwise it raises a NullPointerException naming the first missing one.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

/**
 * Has the same fields and ids as the 31 and 31 ex bindings, but inflates a different layout
 * resource.
 */
public final class LayoutForegroundNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final LinearLayout llFlashlight;

  @NonNull
  public final LinearLayout llVirus;

  @NonNull
  public final LinearLayout llWifi;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private LayoutForegroundNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFlashlight, @NonNull LinearLayout llClean,
      @NonNull LinearLayout llFlashlight, @NonNull LinearLayout llVirus,
      @NonNull LinearLayout llWifi) {
    this.rootView = rootView;
    this.ivFlashlight = ivFlashlight;
    this.llClean = llClean;
    this.llFlashlight = llFlashlight;
    this.llVirus = llVirus;
    this.llWifi = llWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForegroundNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that returns a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForegroundNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed at false; the caller's choice is applied afterwards
    // through addView.
    View root = inflater.inflate(R.layout.layout_foreground_notification, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and throws if parent is null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForegroundNotificationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each null result breaks here to the error path; on success the return inside the block means
    // the code after it is skipped.
    missingId: {
      id = R.id.iv_flashlight;
      // Lookups run in a fixed order. For example, if iv_flashlight and ll_clean are found but
      // ll_flashlight is not, ll_virus and ll_wifi are never searched.
      ImageView ivFlashlight = rootView.findViewById(id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.ll_clean;
      LinearLayout llClean = rootView.findViewById(id);
      if (llClean == null) {
        break missingId;
      }

      id = R.id.ll_flashlight;
      LinearLayout llFlashlight = rootView.findViewById(id);
      if (llFlashlight == null) {
        break missingId;
      }

      id = R.id.ll_virus;
      LinearLayout llVirus = rootView.findViewById(id);
      if (llVirus == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout llWifi = rootView.findViewById(id);
      if (llWifi == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so the layout must have one at its top.
      return new LayoutForegroundNotificationBinding((LinearLayout) rootView, ivFlashlight, llClean,
          llFlashlight, llVirus, llWifi);
    }
    // The resource name is derived from the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
