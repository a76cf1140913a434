/*
 * Binds the thirteen views of the activity_speaker_clean layout: twelve required children and the
 * ConstraintLayout root. inflate creates the tree and can attach it to a parent, then always calls
 * bind. bind looks up each child by id in alphabetical field order and throws a
 * NullPointerException naming the first id not found. The constructor only stores references, so
 * every field of a returned binding is non-null and fixed, and getRoot is the view bind was given.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlerex.view.HorizontalProgressView;
import com.lorlerex.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivitySpeakerCleanBinding implements ViewBinding {
  /**
   * The view passed to bind, kept for getRoot and never exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FrameLayout flTab;

  /**
   * A ConstraintLayout Guideline is a zero-size helper used as a positioning reference for other
   * children, but it is still a view and must be found like the others.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final MyToolbar myToolbar;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvDustRemover;

  @NonNull
  public final TextView tvWaterRemover;

  /**
   * HorizontalProgressView is looked up by view_progress and stored as-is; this class does nothing
   * else with it.
   */
  @NonNull
  public final HorizontalProgressView viewProgress;

  private ActivitySpeakerCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAd, @NonNull FrameLayout flTab, @NonNull Guideline guideline,
      @NonNull ImageView ivBg, @NonNull ImageView ivBg2, @NonNull LinearLayout llTab,
      @NonNull LottieAnimationView lottieView, @NonNull MyToolbar myToolbar,
      @NonNull TextView tvClean, @NonNull TextView tvDustRemover, @NonNull TextView tvWaterRemover,
      @NonNull HorizontalProgressView viewProgress) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.flTab = flTab;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.llTab = llTab;
    this.lottieView = lottieView;
    this.myToolbar = myToolbar;
    this.tvClean = tvClean;
    this.tvDustRemover = tvDustRemover;
    this.tvWaterRemover = tvWaterRemover;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakerCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakerCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent, if any, only shapes the layout params.
    // Attaching happens in the explicit addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_speaker_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakerCleanBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported when that view is missing.
    int id;
    // Lookups run in a fixed order and each sets id first. With several views absent, only the
    // earliest in this order is reported; for example, if fl_tab and tv_clean are both missing,
    // the message names fl_tab.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = rootView.findViewById(id);
      if (flTab == null) {
        break missingId;
      }

      // The guideline's id is read from a different R class than the other ids. It must still
      // resolve to the id the layout assigns to the Guideline, or this lookup fails and bind
      // throws.
      id = com.google.android.material.R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = rootView.findViewById(id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      MyToolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_dust_remover;
      TextView tvDustRemover = rootView.findViewById(id);
      if (tvDustRemover == null) {
        break missingId;
      }

      id = R.id.tv_water_remover;
      TextView tvWaterRemover = rootView.findViewById(id);
      if (tvWaterRemover == null) {
        break missingId;
      }

      id = R.id.view_progress;
      HorizontalProgressView viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivitySpeakerCleanBinding((ConstraintLayout) rootView, flAd, flTab, guideline,
          ivBg, ivBg2, llTab, lottieView, myToolbar, tvClean, tvDustRemover, tvWaterRemover,
          viewProgress);
    }
    // The numeric id is turned into its full resource name so the message identifies the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
