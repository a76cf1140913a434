/*
 * Wraps the inflated main card layout and exposes nine required child views: eight TextViews and
 * one MainPercentView. inflate always routes through bind, and bind finds every child by id before
 * the private constructor runs, so a built instance never has a null field. The binding keeps no
 * state beyond these references, and all of them point into the one tree returned by getRoot.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quameza.app.view.MainPercentView;
import com.sup.phone.cleaner.booster.app.R;

public final class LayoutMainCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvJunkClean;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvStorageUsage;

  @NonNull
  public final TextView tvSubPer;

  @NonNull
  public final TextView tvUsagePercent;

  @NonNull
  public final TextView tvVideo;

  /**
   * Typed as MainPercentView, so a view with id view_percent of any other class makes the lookup
   * in bind fail with ClassCastException instead of returning null.
   */
  @NonNull
  public final MainPercentView viewPercent;

  private LayoutMainCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvImage, @NonNull TextView tvJunkClean, @NonNull TextView tvOther,
      @NonNull TextView tvStorageUsage, @NonNull TextView tvSubPer,
      @NonNull TextView tvUsagePercent, @NonNull TextView tvVideo,
      @NonNull MainPercentView viewPercent) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvImage = tvImage;
    this.tvJunkClean = tvJunkClean;
    this.tvOther = tvOther;
    this.tvStorageUsage = tvStorageUsage;
    this.tvSubPer = tvSubPer;
    this.tvUsagePercent = tvUsagePercent;
    this.tvVideo = tvVideo;
    this.viewPercent = viewPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card root itself; parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.layout_main_card, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups run in the order below; for example, when the first five succeed but tv_sub_per
    // is absent, id holds R.id.tv_sub_per at the break and the remaining three views are never
    // searched.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_junk_clean;
      TextView tvJunkClean = rootView.findViewById(id);
      if (tvJunkClean == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_storage_usage;
      TextView tvStorageUsage = rootView.findViewById(id);
      if (tvStorageUsage == null) {
        break missingId;
      }

      id = R.id.tv_sub_per;
      TextView tvSubPer = rootView.findViewById(id);
      if (tvSubPer == null) {
        break missingId;
      }

      id = R.id.tv_usage_percent;
      TextView tvUsagePercent = rootView.findViewById(id);
      if (tvUsagePercent == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_percent;
      MainPercentView viewPercent = rootView.findViewById(id);
      if (viewPercent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new LayoutMainCardBinding((ConstraintLayout) rootView, tvAll, tvImage, tvJunkClean,
          tvOther, tvStorageUsage, tvSubPer, tvUsagePercent, tvVideo, viewPercent);
    }
    // The resource name makes the error point at the exact view id that is missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
