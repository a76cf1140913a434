/*
 * Binds layout activity_scan, whose root is a ConstraintLayout, to three typed children: a
 * LottieAnimationView, a MyToolbar and a TextView. inflate builds the tree and calls bind on its
 * root. bind finds each child by id and throws NullPointerException for the first one that is
 * absent.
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
import com.quameza.app.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieScan;

  @NonNull
  public final MyToolbar myToolbar;

  @NonNull
  public final TextView tvAnimHint;

  public ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieScan, @NonNull MyToolbar myToolbar,
      @NonNull TextView tvAnimHint) {
    this.rootView = rootView;
    this.lottieScan = lottieScan;
    this.myToolbar = myToolbar;
    this.tvAnimHint = tvAnimHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens only in the branch below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is lottie_scan, my_toolbar, tv_anim_hint. Because id is updated first each
    // time, a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.lottie_scan;
      LottieAnimationView lottieScan = rootView.findViewById(id);
      if (lottieScan == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      MyToolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tv_anim_hint;
      TextView tvAnimHint = rootView.findViewById(id);
      if (tvAnimHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ActivityScanBinding((ConstraintLayout) rootView, lottieScan, myToolbar,
          tvAnimHint);
    }
    // For example, a tree without tv_anim_hint passes the first two checks, and the message then
    // names tv_anim_hint in full resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
