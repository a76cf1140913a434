/*
 * Binds the item_scan_result_layout resource to its root and six typed child views. The inflate
 * overloads create the tree and pass it to bind, and only bind decides whether an instance can be
 * built. It searches the tree by id in a fixed order and throws if any required child is absent,
 * so a returned object never holds a null view.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class ItemScanResultLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat linAction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUninstall;

  private ItemScanResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayoutCompat linAction, @NonNull TextView tvName,
      @NonNull TextView tvSwitch, @NonNull TextView tvTitle, @NonNull TextView tvUninstall) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linAction = linAction;
    this.tvName = tvName;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
    this.tvUninstall = tvUninstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to compute layout parameters for the root. Passing false keeps
    // the return value as the layout root instead of the parent.
    View root = inflater.inflate(R.layout.item_scan_result_layout, parent, false);
    // Attaching happens after inflation and before bind, so the views are already inside the
    // parent when the binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanResultLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches rootView and its descendants, and the first null result breaks to the
    // error path with id still holding that view's id. For example, if tv_switch is missing, the
    // first three lookups succeed and the break occurs at the fourth. tv_title and tv_uninstall
    // are then never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lin_action;
      LinearLayoutCompat linAction = rootView.findViewById(id);
      if (linAction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_uninstall;
      TextView tvUninstall = rootView.findViewById(id);
      if (tvUninstall == null) {
        break missingId;
      }

      return new ItemScanResultLayoutBinding((ConstraintLayout) rootView, ivIcon, linAction, tvName,
          tvSwitch, tvTitle, tvUninstall);
    }
    // The message uses the resource name rather than the integer id, so it shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
