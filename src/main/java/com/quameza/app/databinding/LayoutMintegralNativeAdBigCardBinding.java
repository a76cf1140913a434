/*
 * Binds the big ad card variant whose children include library views from com.mbridge.msdk. bind
 * finds seven required views by id, among them an MBAdChoice and an MBMediaView, and builds the
 * binding only when all are present; inflate always ends in bind. Unlike the other ad card
 * bindings shown, the call-to-action here is a TextView rather than a Button.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.widget.MBAdChoice;
import com.sup.phone.cleaner.booster.app.R;

public final class LayoutMintegralNativeAdBigCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final MBAdChoice adChoices;

  /**
   * A TextView, not a Button, so code that expects a Button from the other ad card bindings cannot
   * share this field's type.
   */
  @NonNull
  public final TextView adCta;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final MBMediaView adMedia;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final FrameLayout flMedia;

  private LayoutMintegralNativeAdBigCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adBody, @NonNull MBAdChoice adChoices, @NonNull TextView adCta,
      @NonNull ImageView adIcon, @NonNull MBMediaView adMedia, @NonNull TextView adTitle,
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
  public static LayoutMintegralNativeAdBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMintegralNativeAdBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card root as the return value; the parent is used only for layout
    // params.
    View root = inflater.inflate(R.layout.layout_mintegral_native_ad_big_card, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMintegralNativeAdBigCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if ad_choices exists but is not an MBAdChoice, the generic findViewById
    // assignment throws ClassCastException; only a view that is absent ends in the break.
    missingId: {
      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_choices;
      MBAdChoice adChoices = rootView.findViewById(id);
      if (adChoices == null) {
        break missingId;
      }

      id = R.id.ad_cta;
      TextView adCta = rootView.findViewById(id);
      if (adCta == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MBMediaView adMedia = rootView.findViewById(id);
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

      // Casting requires the layout root to be a FrameLayout.
      return new LayoutMintegralNativeAdBigCardBinding((FrameLayout) rootView, adBody, adChoices,
          adCta, adIcon, adMedia, adTitle, flMedia);
    }
    // id still holds the first missing view's id, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
