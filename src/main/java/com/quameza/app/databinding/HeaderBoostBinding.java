/*
 * Binds the header_boost layout: a LinearLayout root holding two TextViews and an ImageView, found
 * by id and kept as public final fields. Both inflate methods lead into bind, which checks the
 * children in a fixed order and throws on the first one absent, so a built binding always has all
 * three fields non-null.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class HeaderBoostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivAppIcon;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvCount;

  private HeaderBoostBinding(@NonNull LinearLayout rootView, @NonNull TextView ivAppIcon,
      @NonNull ImageView ivCheckBox, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivCheckBox = ivCheckBox;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root that parent's layout params without attaching
    // it; a true attachToParent with a null parent then throws at addView.
    View root = inflater.inflate(R.layout.header_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBoostBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // ivAppIcon is typed TextView, so the view carrying iv_app_icon must be a TextView or the
      // assignment throws ClassCastException.
      id = R.id.iv_app_icon;
      TextView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_check_box;
      ImageView ivCheckBox = rootView.findViewById(id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new HeaderBoostBinding((LinearLayout) rootView, ivAppIcon, ivCheckBox, tvCount);
    }
    // Example: with iv_app_icon and iv_check_box found but tv_count absent, id still holds
    // R.id.tv_count, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
