/*
 * Gives typed access to the first animation screen's layout: a ConstraintLayout root with an
 * animation view and one TextView. Inflation goes through bind. bind requires both children and
 * throws with the missing view's resource name when either lookup returns null.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityFirstAnimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieScan;

  @NonNull
  public final TextView tvText;

  public ActivityFirstAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieScan, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.lottieScan = lottieScan;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the returned view is the layout root. It is
    // added to parent afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_first_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_scan;
      LottieAnimationView lottieScan = rootView.findViewById(id);
      if (lottieScan == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityFirstAnimBinding((ConstraintLayout) rootView, lottieScan, tvText);
    }
    // id holds R.id.lottie_scan or R.id.tv_text, depending on which lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
