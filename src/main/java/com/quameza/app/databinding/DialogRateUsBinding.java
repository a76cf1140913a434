/*
 * Wraps the dialog_rate_us layout, a RelativeLayout root with an icon, a close image, a
 * StarRatingBar, a Space and two text views, exposed as typed non-null fields. bind is the single
 * place an instance is created. The inflate overloads inflate the layout and pass its root to
 * bind, which resolves all six ids before calling the constructor and throws otherwise.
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

public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRateUsClose;

  /**
   * Must be the app's own StarRatingBar class or a subclass; a different view under rating_bar
   * makes the lookup's assignment throw ClassCastException.
   */
  @NonNull
  public final StarRatingBar ratingBar;

  /**
   * Even a Space, which draws nothing, is required; a layout without it fails binding.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvRateUsConfirm;

  @NonNull
  public final TextView tvRateUsText;

  private DialogRateUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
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
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Order is iv_icon, iv_rate_us_close, rating_bar, space, tv_rate_us_confirm, tv_rate_us_text.
    // If rating_bar and tv_rate_us_text are both missing, the two image lookups succeed, the
    // search stops at rating_bar, and only that id is reported.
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

      // Throws ClassCastException if the root isn't a RelativeLayout.
      return new DialogRateUsBinding((RelativeLayout) rootView, ivIcon, ivRateUsClose, ratingBar,
          space, tvRateUsConfirm, tvRateUsText);
    }
    // id still holds the failing lookup, because every break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
