/*
 * Binds the app_detail_dialog layout: a LinearLayout root containing one ImageView and six
 * TextViews, held as final fields. The inflate overloads create the tree and pass it to bind. bind
 * resolves each child by id in a fixed order and returns an instance only when all seven are
 * found; otherwise it throws an exception naming the first missing one.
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

public final class AppDetailDialogBinding implements ViewBinding {
  /**
   * The exact View supplied to bind, cast to LinearLayout, and the object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvVersion;

  /**
   * Performs no validation; the NonNull markers are not checked at run time, so direct callers
   * must pass real views.
   */
  public AppDetailDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvOk,
      @NonNull TextView tvPackage, @NonNull TextView tvSize, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvPackage = tvPackage;
    this.tvSize = tvSize;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields no parent LayoutParams for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the LayoutParams. Attaching is the explicit
    // addView step, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDetailDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before every lookup, leaving the block on a null keeps the first
    // missing id and skips the rest. For example, if tv_name is absent, id is R.id.tv_name, and
    // tv_ok through tv_version are never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = rootView.findViewById(id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppDetailDialogBinding((LinearLayout) rootView, ivIcon, tvDate, tvName, tvOk,
          tvPackage, tvSize, tvVersion);
    }
    // Only a break gets here. Mapping the id to its resource name lets the error message point to
    // the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
