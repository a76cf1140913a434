/*
 * Binds the three image views of layout_auto_switch. Unlike the other bindings here, the layout's
 * views are inflated straight into a caller-supplied parent, and that parent becomes the binding's
 * root.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class LayoutAutoSwitchBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivFinger;

  public LayoutAutoSwitchBinding(@NonNull View rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivCircle, @NonNull ImageView ivFinger) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCircle = ivCircle;
    this.ivFinger = ivFinger;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is the only root this binding can have, so a null parent is rejected before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent. bind then
    // searches parent itself rather than a new view.
    inflater.inflate(R.layout.layout_auto_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAutoSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = (ImageView) rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      ImageView ivFinger = (ImageView) rootView.findViewById(id);
      if (ivFinger == null) {
        break missingId;
      }

      // rootView is the parent given to inflate, so getRoot returns that container and not a
      // freshly inflated view.
      return new LayoutAutoSwitchBinding(rootView, ivBg, ivCircle, ivFinger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
