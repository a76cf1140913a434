/*
 * Wraps the activity_setting layout, whose root is a FrameLayout, in a ViewBinding. The only named
 * view is the root itself, so bind does no child lookups and simply casts the root. As a result,
 * constraintRoot and getRoot always refer to the same object.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout constraintRoot;

  private ActivitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout constraintRoot) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Only a null root is checked explicitly; a root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view carries this field's id, so the field is the root itself rather than a child
    // found by id.
    FrameLayout constraintRoot = (FrameLayout) rootView;

    return new ActivitySettingBinding((FrameLayout) rootView, constraintRoot);
  }
}
