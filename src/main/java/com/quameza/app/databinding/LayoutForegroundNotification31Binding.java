/*
 * Binds the views of a foreground-notification layout: a flashlight ImageView and four
 * LinearLayout rows under a LinearLayout root. The inflate overloads produce the tree and pass it
 * to bind. bind looks up the five ids in order and returns a holder only if all of them exist;
 * otherwise it throws with the name of the first missing id. Fields are final and assigned once in
 * the private constructor.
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

public final class LayoutForegroundNotification31Binding implements ViewBinding {
  /**
   * Returned by getRoot; its static type comes from the cast in bind.
   */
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

  private LayoutForegroundNotification31Binding(@NonNull LinearLayout rootView,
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
  public static LayoutForegroundNotification31Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForegroundNotification31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. With a non-null parent the root still gets
    // layout parameters from it, and addView below does any attaching.
    View root = inflater.inflate(R.layout.layout_foreground_notification_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForegroundNotification31Binding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Breaking out of this block skips the constructor call, so what follows it runs only when a
    // lookup returned null. For example, a missing ll_virus leaves id at R.id.ll_virus.
    missingId: {
      id = R.id.iv_flashlight;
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutForegroundNotification31Binding((LinearLayout) rootView, ivFlashlight,
          llClean, llFlashlight, llVirus, llWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
