/*
 * Binds the layout_card_memory resource to its root and seven typed child views: a Guideline, five
 * text views and a MainPercentView. Every creation path ends in bind. bind looks up the children
 * by id in a fixed order and constructs the object only after all seven are found. Otherwise it
 * throws, naming the first missing id, so callers never see a partly filled binding.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quameza.app.view.MainPercentView;
import com.sup.phone.cleaner.booster.app.R;

public final class LayoutCardMemoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is still a view in the tree, so it is looked up and required like the others; a
   * layout without guide_center fails bind.
   */
  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final TextView tvMemoryTotal;

  @NonNull
  public final TextView tvMemoryUsed;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTotalDesc;

  @NonNull
  public final TextView tvUsedDesc;

  /**
   * The view under view_percent must be a MainPercentView, because the assignment in bind casts
   * the result of findViewById.
   */
  @NonNull
  public final MainPercentView viewPercent;

  private LayoutCardMemoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideCenter, @NonNull TextView tvMemoryTotal,
      @NonNull TextView tvMemoryUsed, @NonNull TextView tvPercent, @NonNull TextView tvTotalDesc,
      @NonNull TextView tvUsedDesc, @NonNull MainPercentView viewPercent) {
    this.rootView = rootView;
    this.guideCenter = guideCenter;
    this.tvMemoryTotal = tvMemoryTotal;
    this.tvMemoryUsed = tvMemoryUsed;
    this.tvPercent = tvPercent;
    this.tvTotalDesc = tvTotalDesc;
    this.tvUsedDesc = tvUsedDesc;
    this.viewPercent = viewPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, and the parent only contributes
    // layout parameters. Adding to the parent is a separate step, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_memory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardMemoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id unchanged.
    // For example, if view_percent is absent, the first six lookups succeed and the seventh breaks
    // with id equal to R.id.view_percent. If guide_center is absent instead, the break happens on
    // the first lookup and no other child is searched.
    missingId: {
      id = R.id.guide_center;
      Guideline guideCenter = rootView.findViewById(id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.tv_memory_total;
      TextView tvMemoryTotal = rootView.findViewById(id);
      if (tvMemoryTotal == null) {
        break missingId;
      }

      id = R.id.tv_memory_used;
      TextView tvMemoryUsed = rootView.findViewById(id);
      if (tvMemoryUsed == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_total_desc;
      TextView tvTotalDesc = rootView.findViewById(id);
      if (tvTotalDesc == null) {
        break missingId;
      }

      id = R.id.tv_used_desc;
      TextView tvUsedDesc = rootView.findViewById(id);
      if (tvUsedDesc == null) {
        break missingId;
      }

      id = R.id.view_percent;
      MainPercentView viewPercent = rootView.findViewById(id);
      if (viewPercent == null) {
        break missingId;
      }

      // The cast requires that rootView be the ConstraintLayout at the top of the layout, not one
      // of its children.
      return new LayoutCardMemoryBinding((ConstraintLayout) rootView, guideCenter, tvMemoryTotal,
          tvMemoryUsed, tvPercent, tvTotalDesc, tvUsedDesc, viewPercent);
    }
    // The thrown message is built from the resource name of the failed id, so it identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
