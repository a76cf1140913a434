/*
 * Binds the item_complete_card layout, whose FrameLayout root holds a CardView, an inner
 * FrameLayout, an ImageView and three TextViews. Six lookups by id run in a fixed order inside
 * bind, and the binding is built only after all succeed; otherwise the last id tried becomes a
 * resource name in the exception. The inflate methods differ only in whether a parent supplies
 * layout params and receives the view.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class ItemCompleteCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flIconContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExecute;

  @NonNull
  public final TextView tvTitle;

  private ItemCompleteCardBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout flIconContainer, @NonNull ImageView ivIcon, @NonNull TextView tvContent,
      @NonNull TextView tvExecute, @NonNull TextView tvTitle) {
    // Fields are set once here and never reassigned, so a binding stays tied to the one view tree
    // it was built from.
    this.rootView = rootView;
    this.cardView = cardView;
    this.flIconContainer = flIconContainer;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvExecute = tvExecute;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_complete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompleteCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // This id is in camel case, unlike the others, and must match its R.id entry exactly as
      // declared.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_icon_container;
      // The root and flIconContainer are both FrameLayout but are separate views: the root comes
      // from the cast below, this one from its id.
      FrameLayout flIconContainer = rootView.findViewById(id);
      if (flIconContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_execute;
      TextView tvExecute = rootView.findViewById(id);
      if (tvExecute == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCompleteCardBinding((FrameLayout) rootView, cardView, flIconContainer, ivIcon,
          tvContent, tvExecute, tvTitle);
    }
    // Example: a layout lacking tv_execute stops after tv_content succeeds, so tv_title is never
    // checked and the message names tv_execute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
