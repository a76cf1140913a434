/*
 * Holds typed references to the views of one inflated dialog_rate_us2 tree: a RelativeLayout root
 * and six children, among them a StarRatingBar. Both inflate methods build a new tree and then
 * call bind, and bind can also take a tree that already exists. bind finds every child once, up
 * front, and the final fields keep those same views for the life of the binding.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quameza.app.view.StarRatingBar;
import com.sup.phone.cleaner.booster.app.R;

public final class DialogRateUs2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRateUsClose;

  @NonNull
  public final StarRatingBar ratingBar;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvRateUsConfirm;

  @NonNull
  public final TextView tvRateUsText;

  public DialogRateUs2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRateUsClose, @NonNull StarRatingBar ratingBar, @NonNull Space space,
      @NonNull TextView tvRateUsConfirm, @NonNull TextView tvRateUsText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRateUsClose = ivRateUsClose;
    this.ratingBar = ratingBar;
    this.space = space;
    this.tvRateUsConfirm = tvRateUsConfirm;
    this.tvRateUsText = tvRateUsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUs2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the root's own
    // layout_ sizes take effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches below, so the view returned is the layout's root,
    // not the parent. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rate_us2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUs2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_rate_us_close;
      ImageView ivRateUsClose = rootView.findViewById(id);
      if (ivRateUsClose == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      StarRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_rate_us_confirm;
      TextView tvRateUsConfirm = rootView.findViewById(id);
      if (tvRateUsConfirm == null) {
        break missingId;
      }

      id = R.id.tv_rate_us_text;
      TextView tvRateUsText = rootView.findViewById(id);
      if (tvRateUsText == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here instead of returning a binding.
      return new DialogRateUs2Binding((RelativeLayout) rootView, ivIcon, ivRateUsClose, ratingBar,
          space, tvRateUsConfirm, tvRateUsText);
    }
    // Example: if iv_icon is found but iv_rate_us_close is not, id still holds
    // R.id.iv_rate_us_close, so the message ends with its full package:id/iv_rate_us_close name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
