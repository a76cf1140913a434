/*
 * Binds the big ad card layout: bind finds seven child views by id under a FrameLayout root and
 * only then calls the private constructor. Both inflate overloads end in bind, so the same lookups
 * and failure message apply whether the layout is freshly inflated or inflated elsewhere. Fields
 * are final references into the tree returned by getRoot.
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

public final class LayoutMaxNativeAdBigCardBinding implements ViewBinding {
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

  @NonNull
  public final FrameLayout adMedia;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final FrameLayout flMedia;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private LayoutMaxNativeAdBigCardBinding(@NonNull FrameLayout rootView, @NonNull TextView adBody,
      @NonNull LinearLayout adChoices, @NonNull Button adCta, @NonNull ImageView adIcon,
      @NonNull FrameLayout adMedia, @NonNull TextView adTitle, @NonNull FrameLayout flMedia) {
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
  public static LayoutMaxNativeAdBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached card; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaxNativeAdBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the card root, not the parent, so bind receives the view
    // that owns these ids.
    View root = inflater.inflate(R.layout.layout_max_native_ad_big_card, parent, false);
    // addView is called on parent without a null check, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaxNativeAdBigCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so when ad_icon is the first view not found, id equals
    // R.id.ad_icon at the break and later lookups never run.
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

      // Casting requires a FrameLayout root; another root type throws ClassCastException here.
      return new LayoutMaxNativeAdBigCardBinding((FrameLayout) rootView, adBody, adChoices, adCta,
          adIcon, adMedia, adTitle, flMedia);
    }
    // Reached only after a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
