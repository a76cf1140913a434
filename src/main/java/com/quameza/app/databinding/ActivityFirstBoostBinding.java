/*
 * Exposes the ten required child views of the first boost layout, under a ConstraintLayout root,
 * as final fields of one object. The inflate overloads build the view tree and hand its root to
 * bind. bind walks the IDs in a fixed order, keeps each result in a local, and builds the binding
 * only after the last lookup succeeds. A failed lookup leaves the labeled block early and is
 * reported by resource name through a NullPointerException, so a binding returned by bind has no
 * null fields.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quameza.app.view.CircleProgressView;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityFirstBoostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linFree;

  @NonNull
  public final LinearLayout linUsed;

  @NonNull
  public final CircleProgressView progressBar;

  @NonNull
  public final TextView tvBoost;

  @NonNull
  public final TextView tvFreeSize;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsedSize;

  /**
   * Takes the views in the same order bind finds them and assigns them without checks. The NonNull
   * marks are annotations only and are not enforced here.
   */
  public ActivityFirstBoostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linFree, @NonNull LinearLayout linUsed,
      @NonNull CircleProgressView progressBar, @NonNull TextView tvBoost,
      @NonNull TextView tvFreeSize, @NonNull TextView tvPro, @NonNull TextView tvSkip,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvUsedSize) {
    this.rootView = rootView;
    this.linFree = linFree;
    this.linUsed = linUsed;
    this.progressBar = progressBar;
    this.tvBoost = tvBoost;
    this.tvFreeSize = tvFreeSize;
    this.tvPro = tvPro;
    this.tvSkip = tvSkip;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUsedSize = tvUsedSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build the root's layout
    // params from it, while keeping the layout root as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_first_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBoostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lin_free;
      LinearLayout linFree = rootView.findViewById(id);
      if (linFree == null) {
        break missingId;
      }

      id = R.id.lin_used;
      LinearLayout linUsed = rootView.findViewById(id);
      if (linUsed == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircleProgressView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_boost;
      TextView tvBoost = rootView.findViewById(id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tv_free_size;
      TextView tvFreeSize = rootView.findViewById(id);
      if (tvFreeSize == null) {
        break missingId;
      }

      id = R.id.tvPro;
      TextView tvPro = rootView.findViewById(id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_used_size;
      TextView tvUsedSize = rootView.findViewById(id);
      if (tvUsedSize == null) {
        break missingId;
      }

      // The root cast runs after all ten lookups, so a missing child is reported before a wrong
      // root type could throw ClassCastException.
      return new ActivityFirstBoostBinding((ConstraintLayout) rootView, linFree, linUsed,
          progressBar, tvBoost, tvFreeSize, tvPro, tvSkip, tvSubTitle, tvTitle, tvUsedSize);
    }
    // For example, if tv_skip is absent: the lookups from lin_free through tvPro pass, id is set
    // to R.id.tv_skip, that lookup returns null, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
