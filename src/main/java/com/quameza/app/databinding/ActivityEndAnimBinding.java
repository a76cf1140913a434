/*
 * Binds the closing animation screen's layout: a ConstraintLayout root holding a Lottie animation
 * view, a MyToolbar and a hint TextView. bind looks up these three children by ID and wraps them
 * together with the root. Any absent child aborts with an exception naming its ID, so bind never
 * returns a binding with null fields.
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

public final class ActivityEndAnimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieScan;

  @NonNull
  public final MyToolbar myToolbar;

  @NonNull
  public final TextView tvAnimHint;

  public ActivityEndAnimBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityEndAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no container; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_end_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order lottie_scan, my_toolbar, tv_anim_hint. id is updated before each
      // one so the failure path below can report the one that broke out.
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

      // The root is cast only after all children are found. A root that is not a ConstraintLayout
      // but also lacks a child therefore reports the missing ID instead of a ClassCastException.
      return new ActivityEndAnimBinding((ConstraintLayout) rootView, lottieScan, myToolbar,
          tvAnimHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
