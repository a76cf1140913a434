/*
 * Binds item_network: a RelativeLayout root holding an icon, a nested RelativeLayout, a name
 * TextView and a plain View. The inflate methods build the tree and hand it to bind. bind finds
 * the four children in field order and throws with the first missing id, so a binding that is
 * returned has every field set.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class ItemNetworkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNetworkAppIcon;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvNetworkAppName;

  @NonNull
  public final View viewSpace;

  public ItemNetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNetworkAppIcon, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvNetworkAppName, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivNetworkAppIcon = ivNetworkAppIcon;
    this.rlItem = rlItem;
    this.tvNetworkAppName = tvNetworkAppName;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. If attachToParent is true, parent must be
    // non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.item_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_network_app_icon;
      ImageView ivNetworkAppIcon = rootView.findViewById(id);
      if (ivNetworkAppIcon == null) {
        break missingId;
      }

      id = R.id.rl_item;
      // rlItem is a separate RelativeLayout found by id inside the root, not the root itself, so
      // it can be missing on its own.
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_network_app_name;
      TextView tvNetworkAppName = rootView.findViewById(id);
      if (tvNetworkAppName == null) {
        break missingId;
      }

      id = R.id.view_space;
      // viewSpace is typed as plain View, so any view carrying the view_space id satisfies this
      // check, whatever its class.
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      return new ItemNetworkBinding((RelativeLayout) rootView, ivNetworkAppIcon, rlItem,
          tvNetworkAppName, viewSpace);
    }
    // Example: if rl_item is absent, the lookup stops there and the message names rl_item, even
    // when view_space is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
