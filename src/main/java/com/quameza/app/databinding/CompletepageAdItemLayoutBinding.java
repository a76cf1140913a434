/*
 * Wraps the completepage_ad_item_layout view tree, a FrameLayout root around a single CardView, so
 * callers reach that card through a typed non-null field. inflate creates the tree and hands it to
 * bind. bind alone checks for the card and either constructs the binding or throws, naming the
 * missing id.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class CompletepageAdItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView completepageAdContainerFl;

  private CompletepageAdItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CardView completepageAdContainerFl) {
    this.rootView = rootView;
    this.completepageAdContainerFl = completepageAdContainerFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletepageAdItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletepageAdItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root; with true the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.completepage_ad_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletepageAdItemLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Only one view is required, so the sole failure that can be reported here is
    // completepage_ad_container_fl.
    missingId: {
      id = R.id.completepage_ad_container_fl;
      CardView completepageAdContainerFl = rootView.findViewById(id);
      if (completepageAdContainerFl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CompletepageAdItemLayoutBinding((FrameLayout) rootView, completepageAdContainerFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
