/*
 * Holds typed references to the views of layout_speed_float: a FrameLayout root with a Lottie
 * animation, a content container, close and icon images, and two text views. inflate builds the
 * tree and passes its root to bind, which checks that every child exists before constructing the
 * binding. A missing view ends in an exception naming its id.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sup.phone.cleaner.booster.app.R;

public final class LayoutSpeedFloatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library. bind only locates it and does not start or
   * configure any animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBoosting;

  @NonNull
  public final TextView tvValue;

  public LayoutSpeedFloatBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout content,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvBoosting,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.content = content;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvBoosting = tvBoosting;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attachment happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_speed_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedFloatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // This id constant comes from the com.appsflyer.R class, not the app's R. findViewById
      // matches on the integer value, so the lookup finds the view only when this constant equals
      // the id the layout gives its content view.
      id = com.appsflyer.R.id.content;
      RelativeLayout content = (RelativeLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_boosting;
      TextView tvBoosting = (TextView) rootView.findViewById(id);
      if (tvBoosting == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutSpeedFloatBinding((FrameLayout) rootView, animationView, content, ivClose,
          ivIcon, tvBoosting, tvValue);
    }
    // id still holds the constant from the failed lookup, including the content case, and
    // getResourceName reports it by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
