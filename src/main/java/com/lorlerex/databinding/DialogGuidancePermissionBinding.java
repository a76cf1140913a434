/*
 * Typed view holder for the dialog_guidance_permission layout, rooted in a FrameLayout. The
 * inflate overloads inflate that layout and hand the view to bind. bind resolves seven required
 * children by ID and fails on the first one that is absent. The holder is only built when every
 * lookup succeeds, so its public fields are never null.
 */
package com.lorlerex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlerex.R;
import com.lorlerex.view.AutoSwitchLayout;

public final class DialogGuidancePermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoSwitchLayout autoSwitch;

  @NonNull
  public final TextView btGrantNow;

  @NonNull
  public final ImageView ivGuidanceClose;

  @NonNull
  public final LinearLayout linAnim;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOpenText;

  @NonNull
  public final TextView tvTitle;

  private DialogGuidancePermissionBinding(@NonNull FrameLayout rootView,
      @NonNull AutoSwitchLayout autoSwitch, @NonNull TextView btGrantNow,
      @NonNull ImageView ivGuidanceClose, @NonNull LinearLayout linAnim,
      @NonNull TextView tvContent, @NonNull TextView tvOpenText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.autoSwitch = autoSwitch;
    this.btGrantNow = btGrantNow;
    this.ivGuidanceClose = ivGuidanceClose;
    this.linAnim = linAnim;
    this.tvContent = tvContent;
    this.tvOpenText = tvOpenText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuidancePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuidancePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout parameters, so the returned view
    // is the dialog's FrameLayout root.
    View root = inflater.inflate(R.layout.dialog_guidance_permission, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuidancePermissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and break out at the first null. For example, if tv_content is
    // absent, the first four lookups succeed, id then holds R.id.tv_content, and tv_open_text and
    // tv_title are never searched.
    missingId: {
      id = R.id.auto_switch;
      AutoSwitchLayout autoSwitch = rootView.findViewById(id);
      if (autoSwitch == null) {
        break missingId;
      }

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

      id = R.id.lin_anim;
      LinearLayout linAnim = rootView.findViewById(id);
      if (linAnim == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_open_text;
      TextView tvOpenText = rootView.findViewById(id);
      if (tvOpenText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, otherwise ClassCastException is
      // thrown here.
      return new DialogGuidancePermissionBinding((FrameLayout) rootView, autoSwitch, btGrantNow,
          ivGuidanceClose, linAnim, tvContent, tvOpenText, tvTitle);
    }
    // The message uses the resource name of the ID left in id, which identifies exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
