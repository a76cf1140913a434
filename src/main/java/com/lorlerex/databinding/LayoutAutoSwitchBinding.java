/*
 * Typed view holder for the layout_auto_switch layout, which is inflated straight into a given
 * parent rather than into a root of its own. For that reason inflate needs a parent, and the
 * binding's root is that parent. bind finds the three image views anywhere under the view it is
 * given.
 */
package com.lorlerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlerex.R;

public final class LayoutAutoSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivFinger;

  private LayoutAutoSwitchBinding(@NonNull View rootView, @NonNull ImageView ivBg,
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
    // Fails fast with the message "parent", because this layout can only be inflated by attaching
    // it to a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the children to parent, and its return value is not needed.
    // bind then searches the parent, so iv_bg, iv_circle and iv_finger must all be found under it.
    inflater.inflate(R.layout.layout_auto_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAutoSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      ImageView ivFinger = rootView.findViewById(id);
      if (ivFinger == null) {
        break missingId;
      }

      // rootView here is the container passed to bind, not an inflated view, so getRoot returns
      // that container.
      return new LayoutAutoSwitchBinding(rootView, ivBg, ivCircle, ivFinger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
