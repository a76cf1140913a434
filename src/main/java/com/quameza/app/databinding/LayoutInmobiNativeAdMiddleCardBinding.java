/*
 * Gathers the views of the native-ad middle-card layout under a FrameLayout root. These are two
 * TextViews, a Button, an ImageView and two FrameLayouts. The ids match those used by
 * LayoutInmobiNativeAdBigCardBinding, so code can fill either card through the same field names.
 * inflate passes the new tree to bind, which verifies all six ids in sequence and throws on the
 * first missing one.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

/**
 * Keeps no state beyond the final view references assigned once in its private constructor.
 */
public final class LayoutInmobiNativeAdMiddleCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCta;

  @NonNull
  public final ImageView adIcon;

  /**
   * ad_media and fl_media are both looked up, and both must exist for bind to succeed.
   */
  @NonNull
  public final FrameLayout adMedia;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final FrameLayout flMedia;

  private LayoutInmobiNativeAdMiddleCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adBody, @NonNull Button adCta, @NonNull ImageView adIcon,
      @NonNull FrameLayout adMedia, @NonNull TextView adTitle, @NonNull FrameLayout flMedia) {
    this.rootView = rootView;
    this.adBody = adBody;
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
  public static LayoutInmobiNativeAdMiddleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInmobiNativeAdMiddleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as the inflater's attach flag; attachment, if requested, is done by
    // addView below.
    View root = inflater.inflate(R.layout.layout_inmobi_native_ad_middle_card, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInmobiNativeAdMiddleCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves it naming the missing view; ad_title missing,
    // for instance, leaves R.id.ad_title.
    missingId: {
      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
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

      // Casting assumes the layout's root is a FrameLayout; otherwise ClassCastException is
      // thrown.
      return new LayoutInmobiNativeAdMiddleCardBinding((FrameLayout) rootView, adBody, adCta, adIcon,
          adMedia, adTitle, flMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named, since the lookups end at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
