/*
 * Binds the item_notification_white_content layout, a RelativeLayout root holding two ImageViews
 * and one TextView. bind finds them by id in the order card_item_icon, iv_item_switch,
 * tv_item_text; the first one absent ends the labelled block and is reported by resource name,
 * otherwise the private constructor stores all three with the root.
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

public final class ItemNotificationWhiteContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardItemIcon;

  @NonNull
  public final ImageView ivItemSwitch;

  @NonNull
  public final TextView tvItemText;

  private ItemNotificationWhiteContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardItemIcon, @NonNull ImageView ivItemSwitch,
      @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.cardItemIcon = cardItemIcon;
    this.ivItemSwitch = ivItemSwitch;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationWhiteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationWhiteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The shorter inflate overload reaches here with a null parent and false, giving a detached
    // root with no parent layout params.
    View root = inflater.inflate(R.layout.item_notification_white_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationWhiteContentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.card_item_icon;
      ImageView cardItemIcon = rootView.findViewById(id);
      if (cardItemIcon == null) {
        break missingId;
      }

      // ivItemSwitch must resolve to an ImageView; a view of another class under this id throws
      // ClassCastException at assignment rather than the missing-view error.
      id = R.id.iv_item_switch;
      ImageView ivItemSwitch = rootView.findViewById(id);
      if (ivItemSwitch == null) {
        break missingId;
      }

      id = R.id.tv_item_text;
      TextView tvItemText = rootView.findViewById(id);
      if (tvItemText == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast.
      return new ItemNotificationWhiteContentBinding((RelativeLayout) rootView, cardItemIcon,
          ivItemSwitch, tvItemText);
    }
    // Example: an absent iv_item_switch leaves id at R.id.iv_item_switch, and the thrown message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
