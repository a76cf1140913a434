/*
 * Gives typed references to the root and five child views of the item_scan_layout resource. Both
 * inflate methods build the view tree and pass it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each required child by id and builds the object only if every
 * lookup succeeds. All references are final and set once.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class ItemScanLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout con;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemScanLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout con,
      @NonNull ImageView ivFinish, @NonNull ImageView ivProgress, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.con = con;
    this.ivFinish = ivFinish;
    this.ivProgress = ivProgress;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is the view bind needs. Attaching is then done by addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_scan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found,
    // and the lookups after it are skipped.
    missingId: {
      id = R.id.con;
      ConstraintLayout con = rootView.findViewById(id);
      if (con == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's own ConstraintLayout root; passing a child
      // or any other view type throws ClassCastException.
      return new ItemScanLayoutBinding((ConstraintLayout) rootView, con, ivFinish, ivProgress,
          tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
