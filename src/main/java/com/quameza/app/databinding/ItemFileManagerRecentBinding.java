/*
 * Binds the item_file_manager_recent layout, whose root is an XSquareView holding one ImageView
 * with id iv_image; bind looks up that single child and either builds the binding or throws a
 * NullPointerException naming iv_image.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quameza.app.view.XSquareView;
import com.sup.phone.cleaner.booster.app.R;

public final class ItemFileManagerRecentBinding implements ViewBinding {
  @NonNull
  private final XSquareView rootView;

  @NonNull
  public final ImageView ivImage;

  private ItemFileManagerRecentBinding(@NonNull XSquareView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public XSquareView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileManagerRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileManagerRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView; otherwise the root is returned
    // unattached for the caller to place.
    View root = inflater.inflate(R.layout.item_file_manager_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileManagerRecentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // With only one required child, the break can only fire for iv_image, so id always names it in
    // the error.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be an XSquareView or this cast throws ClassCastException.
      return new ItemFileManagerRecentBinding((XSquareView) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
