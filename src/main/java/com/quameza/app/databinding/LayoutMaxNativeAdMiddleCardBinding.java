/*
 * Binds the middle-sized ad card layout, giving typed access to seven required views under a
 * FrameLayout root. inflate inflates the layout detached and then optionally adds it to a parent,
 * and both inflate overloads end by calling bind. bind searches the whole tree by id in a fixed
 * order and throws on the first view it cannot find, so callers get either a complete binding or
 * an exception.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class LayoutMaxNativeAdMiddleCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final LinearLayout adChoices;

  @NonNull
  public final Button adCta;

  @NonNull
  public final ImageView adIcon;

  /**
   * adMedia and flMedia are both FrameLayouts but are looked up under different ids, so each must
   * be present in the layout separately.
   */
  @NonNull
  public final FrameLayout adMedia;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final FrameLayout flMedia;

  private LayoutMaxNativeAdMiddleCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adBody, @NonNull LinearLayout adChoices, @NonNull Button adCta,
      @NonNull ImageView adIcon, @NonNull FrameLayout adMedia, @NonNull TextView adTitle,
      @NonNull FrameLayout flMedia) {
    this.rootView = rootView;
    this.adBody = adBody;
    this.adChoices = adChoices;
    this.adCta = adCta;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adTitle = adTitle;
    this.flMedia = flMedia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaxNativeAdMiddleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached and no container
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaxNativeAdMiddleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps the return value the card root that bind expects.
    View root = inflater.inflate(R.layout.layout_max_native_ad_middle_card, parent, false);
    // When attachToParent is true, parent must not be null, since it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaxNativeAdMiddleCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first failure; if only fl_media is absent, the first six succeed, id
    // ends as R.id.fl_media, and the constructor is skipped.
    missingId: {
      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_choices;
      LinearLayout adChoices = rootView.findViewById(id);
      if (adChoices == null) {
        break missingId;
      }

      id = R.id.ad_cta;
      Button adCta = rootView.findViewById(id);
      if (adCta == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      FrameLayout adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.fl_media;
      FrameLayout flMedia = rootView.findViewById(id);
      if (flMedia == null) {
        break missingId;
      }

      return new LayoutMaxNativeAdMiddleCardBinding((FrameLayout) rootView, adBody, adChoices,
          adCta, adIcon, adMedia, adTitle, flMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException whose message carries the missing resource name, thrown instead of
    // returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
