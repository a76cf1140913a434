/*
 * Maps the activity_scan_result layout to seven typed view fields under a ConstraintLayout root.
 * The inflate overloads create the view tree, optionally attach it, then delegate to bind. bind
 * resolves each field by id in declaration order and fails fast on the first one missing,
 * reporting it by resource name. Callers work with the returned object's public fields and getRoot
 * and never repeat the lookups.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlerex.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityScanResultBinding implements ViewBinding {
  /**
   * Private root reference, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btGo;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MyToolbar myToolbar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubtitle;

  private ActivityScanResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btGo,
      @NonNull ConstraintLayout conTop, @NonNull ImageView ivIcon, @NonNull MyToolbar myToolbar,
      @NonNull RecyclerView recycleView, @NonNull TextView title, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btGo = btGo;
    this.conTop = conTop;
    this.ivIcon = ivIcon;
    this.myToolbar = myToolbar;
    this.recycleView = recycleView;
    this.title = title;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the inflated root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; attachment, if requested, is the explicit
    // addView call, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported when that view is missing.
    int id;
    // A break from this block skips the constructor and reaches the throw, with id naming
    // whichever lookup returned null first.
    missingId: {
      id = R.id.bt_go;
      Button btGo = rootView.findViewById(id);
      if (btGo == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = rootView.findViewById(id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      MyToolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // Unlike the other ids here, the id for title is read from a different R class. The lookup
      // still uses the merged resource id, so it must match the id the layout gives this TextView.
      id = sg.bigo.ads.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // All seven views were found; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityScanResultBinding((ConstraintLayout) rootView, btGo, conTop, ivIcon,
          myToolbar, recycleView, title, tvSubtitle);
    }
    // getResourceName gives the id's full name, such as package:id/bt_go, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
