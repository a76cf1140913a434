/*
 * Binds the dialog_guidance_permission layout: a FrameLayout root with two ImageViews and four
 * TextViews, stored as final fields. Inflating creates the tree and optionally adds it to a parent
 * before handing it to bind. bind finds each child by id in order and fails fast on the first one
 * absent.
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
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class DialogGuidancePermissionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as TextView despite the bt prefix; a Button in the layout would still bind, because
   * Button extends TextView.
   */
  @NonNull
  public final TextView btGrantNow;

  @NonNull
  public final ImageView ivGuidanceClose;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvPermission1;

  @NonNull
  public final TextView tvPermission2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the seven references unchecked, so only an instance produced by bind is known to have
   * every view present.
   */
  public DialogGuidancePermissionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btGrantNow, @NonNull ImageView ivGuidanceClose, @NonNull ImageView ivMain,
      @NonNull TextView tvPermission1, @NonNull TextView tvPermission2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btGrantNow = btGrantNow;
    this.ivGuidanceClose = ivGuidanceClose;
    this.ivMain = ivMain;
    this.tvPermission1 = tvPermission1;
    this.tvPermission2 = tvPermission2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuidancePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuidancePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create LayoutParams because attachToRoot is false. The following
    // addView performs the attach and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guidance_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuidancePermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break exits with the first missing view's id. For
    // example, if iv_main is absent, id is R.id.iv_main, and the three text views after it are not
    // searched.
    missingId: {
      id = R.id.bt_grant_now;
      TextView btGrantNow = rootView.findViewById(id);
      if (btGrantNow == null) {
        break missingId;
      }

      id = R.id.iv_guidance_close;
      ImageView ivGuidanceClose = rootView.findViewById(id);
      if (ivGuidanceClose == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_permission1;
      TextView tvPermission1 = rootView.findViewById(id);
      if (tvPermission1 == null) {
        break missingId;
      }

      id = R.id.tv_permission2;
      TextView tvPermission2 = rootView.findViewById(id);
      if (tvPermission2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new DialogGuidancePermissionBinding((FrameLayout) rootView, btGrantNow,
          ivGuidanceClose, ivMain, tvPermission1, tvPermission2, tvTitle);
    }
    // Reached only through a break. The resource name in the message identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
