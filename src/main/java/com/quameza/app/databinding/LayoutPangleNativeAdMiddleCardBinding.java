/*
 * Holds typed references to the views of the middle native ad card layout. It requires the same
 * seven child ids as the big card; only the inflated layout resource differs. Either inflate
 * overload passes the new tree to bind. bind looks up each child in turn, throws with the name of
 * the first missing id, and otherwise wraps the FrameLayout root and its children in an immutable
 * holder.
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

public final class LayoutPangleNativeAdMiddleCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a FrameLayout rather than a plain View.
   */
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
   * Only bind calls this, and only once every lookup has succeeded, so no field is ever null.
   */
  private LayoutPangleNativeAdMiddleCardBinding(@NonNull FrameLayout rootView,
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
  public static LayoutPangleNativeAdMiddleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPangleNativeAdMiddleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below instead of the inflater, so the same bind
    // path runs whether or not the view is attached.
    View root = inflater.inflate(R.layout.layout_pangle_native_ad_middle_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPangleNativeAdMiddleCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A miss jumps past the return with id holding the failed lookup's resource id. For example, a
    // layout lacking fl_media gets through all six earlier checks and reports R.id.fl_media.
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

      // Casting the root to FrameLayout is a precondition of bind; a root of another type throws
      // ClassCastException here.
      return new LayoutPangleNativeAdMiddleCardBinding((FrameLayout) rootView, adBody, adChoices,
          adCta, adIcon, adMedia, adTitle, flMedia);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
