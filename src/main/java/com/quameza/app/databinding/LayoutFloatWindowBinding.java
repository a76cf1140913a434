/*
 * Finds the close icon, the RotateIconView and the hint text of the floating-window layout and
 * keeps them in final fields beside the ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind checks all three ids and throws, naming the first one that is absent.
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

import com.quameza.app.view.RotateIconView;
import com.sup.phone.cleaner.booster.app.R;

public final class LayoutFloatWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RotateIconView riv;

  @NonNull
  public final TextView tvAnimHint;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can be null.
   */
  private LayoutFloatWindowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RotateIconView riv, @NonNull TextView tvAnimHint) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.riv = riv;
    this.tvAnimHint = tvAnimHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachment is requested it happens through
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatWindowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Any break jumps past the return to the error path with id still set to the view that was not
    // found, e.g. R.id.riv if only iv_close was present.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.riv;
      RotateIconView riv = rootView.findViewById(id);
      if (riv == null) {
        break missingId;
      }

      id = R.id.tv_anim_hint;
      TextView tvAnimHint = rootView.findViewById(id);
      if (tvAnimHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new LayoutFloatWindowBinding((ConstraintLayout) rootView, ivClose, riv, tvAnimHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so at most one id is named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
