/*
 * Binds the fragment_notification layout. Its ConstraintLayout root holds three image views, a
 * LinearLayout, a RelativeLayout, a RecyclerView, a button, a text view and an included
 * notification item. bind resolves the included item first and wraps it in
 * ItemNotificationBinding, then looks up the eight remaining views in name order. The first absent
 * view ends bind with an exception naming its ID. Callers get the same result from either inflate
 * overload or by calling bind on a tree they inflated themselves.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the nested binding for the included item, not its root view, so the item's views are
   * read through this object's fields.
   */
  @NonNull
  public final ItemNotificationBinding includeItemView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivNotifiSetting;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Declared and looked up as a Button. A view with this ID of any other type throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final Button tvClean;

  @NonNull
  public final TextView tvNoDataIcon;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemNotificationBinding includeItemView, @NonNull ImageView ivFinish,
      @NonNull ImageView ivHeader, @NonNull ImageView ivNotifiSetting,
      @NonNull LinearLayout linTop, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitle, @NonNull Button tvClean, @NonNull TextView tvNoDataIcon) {
    this.rootView = rootView;
    this.includeItemView = includeItemView;
    this.ivFinish = ivFinish;
    this.ivHeader = ivHeader;
    this.ivNotifiSetting = ivNotifiSetting;
    this.linTop = linTop;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.tvClean = tvClean;
    this.tvNoDataIcon = tvNoDataIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The separate addView below runs only for attachToParent
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_item_view;
      // Found as a plain View and bound at once. A failure inside the included layout therefore
      // comes from ItemNotificationBinding.bind before iv_finish or any later ID here is checked.
      View includeItemView = rootView.findViewById(id);
      if (includeItemView == null) {
        break missingId;
      }
      ItemNotificationBinding binding_includeItemView = ItemNotificationBinding.bind(includeItemView);

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_notifi_setting;
      ImageView ivNotifiSetting = rootView.findViewById(id);
      if (ivNotifiSetting == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = rootView.findViewById(id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      Button tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_no_data_icon;
      TextView tvNoDataIcon = rootView.findViewById(id);
      if (tvNoDataIcon == null) {
        break missingId;
      }

      // All nine children were found by this point. The remaining failure is a ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, binding_includeItemView,
          ivFinish, ivHeader, ivNotifiSetting, linTop, recyclerView, rlTitle, tvClean, tvNoDataIcon);
    }
    // Reached only through a break, with id still holding the ID that came back null. That ID is
    // reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
