/*
 * Binds the view_scan layout by inflating it straight into a caller-supplied parent and treating
 * that parent as the root, so getRoot returns the parent rather than a new view. The only required
 * child is iv_mask, found by searching the parent's tree.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

import java.util.Objects;

public final class ViewScanBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMask;

  private ViewScanBinding(@NonNull View rootView, @NonNull ImageView ivMask) {
    this.rootView = rootView;
    this.ivMask = ivMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no attach flag, the inflater adds the layout's views to the
    // parent, which is why bind receives the parent.
    inflater.inflate(R.layout.view_scan, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewScanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_mask;
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      return new ViewScanBinding(rootView, ivMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
