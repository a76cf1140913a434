/*
 * Collects the views of the native-ad big-card layout under a FrameLayout root. These are body and
 * title TextViews, a call-to-action Button, an icon ImageView, and two FrameLayouts looked up as
 * ad_media and fl_media. inflate builds the tree and hands it to bind. bind checks the six ids in
 * order and either returns a holder whose fields are all non-null or throws, naming the first id
 * not found.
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
 * Only references are held, so the views' contents must be set through these fields after bind
 * returns.
 */
public final class LayoutInmobiNativeAdBigCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCta;

  @NonNull
  public final ImageView adIcon;

  /**
   * Separate from flMedia; bind requires both FrameLayouts to be present under their own ids.
   */
  @NonNull
  public final FrameLayout adMedia;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final FrameLayout flMedia;

  /**
   * Every argument has passed bind's null check before this private constructor runs.
   */
  private LayoutInmobiNativeAdBigCardBinding(@NonNull FrameLayout rootView,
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
  public static LayoutInmobiNativeAdBigCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInmobiNativeAdBigCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching; a given parent only supplies layout parameters
    // until addView below attaches the root.
    View root = inflater.inflate(R.layout.layout_inmobi_native_ad_big_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInmobiNativeAdBigCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block, skipping the constructor call. For example, if
    // ad_body and ad_cta exist but ad_icon does not, id stays at R.id.ad_icon.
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

      // The root is cast to FrameLayout; a different root type throws ClassCastException.
      return new LayoutInmobiNativeAdBigCardBinding((FrameLayout) rootView, adBody, adCta, adIcon,
          adMedia, adTitle, flMedia);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
