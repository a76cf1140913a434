/*
 * Wraps the guidance layout, whose ConstraintLayout root has no child views that the binding
 * tracks. inflate builds the layout, and bind only checks and casts the root. The binding's sole
 * content is therefore that root, returned by getRoot.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class ActivityGuidanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityGuidanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidanceBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID case. The only failures are a null view, caught
    // here, and a root that is not a ConstraintLayout, which the cast below rejects with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGuidanceBinding((ConstraintLayout) rootView);
  }
}
