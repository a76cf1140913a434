/*
 * Wraps one inflated ad card layout and exposes its seven required child views as typed fields.
 * Callers either go through inflate, which always ends in bind, or pass an already inflated tree
 * to bind. bind looks up every child by id and builds an instance only once all of them are found,
 * so an instance holds nothing but references into that tree.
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

public final class LayoutInmobiNativeAdSmallCardBinding implements ViewBinding {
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

  private LayoutInmobiNativeAdSmallCardBinding(@NonNull FrameLayout rootView,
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
  public static LayoutInmobiNativeAdSmallCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInmobiNativeAdSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card's own root rather than the parent, which
    // bind needs; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_inmobi_native_ad_small_card, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInmobiNativeAdSmallCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order; if ad_body and ad_choices exist but ad_cta does not, id stays at
    // R.id.ad_cta, the last four lookups are skipped, and control reaches the throw.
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

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutInmobiNativeAdSmallCardBinding((FrameLayout) rootView, adBody, adChoices,
          adCta, adIcon, adMedia, adTitle, flMedia);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
