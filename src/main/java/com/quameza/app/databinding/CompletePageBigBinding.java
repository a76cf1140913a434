/*
 * Wraps the complete_page_big layout, a RelativeLayout root holding a text container, a tick image
 * and a text view, in one object with typed non-null fields. Callers either go through one of the
 * two inflate overloads, which both finish in bind, or hand an existing tree straight to bind.
 * bind checks all three ids before constructing, so a half-filled binding can't exist.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class CompletePageBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ImageView tickView;

  @NonNull
  public final TextView tvOptimize;

  private CompletePageBigBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llText,
      @NonNull ImageView tickView, @NonNull TextView tvOptimize) {
    this.rootView = rootView;
    this.llText = llText;
    this.tickView = tickView;
    this.tvOptimize = tvOptimize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletePageBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletePageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_page_big, parent, false);
    // Attaching here instead of in the inflater matters because inflate with attachToRoot true
    // would return the parent rather than the new root, and bind needs the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletePageBigBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in the order ll_text, tick_view, tv_optimize. If both tick_view and tv_optimize
    // are absent, only tick_view is named in the exception.
    missingId: {
      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tick_view;
      ImageView tickView = rootView.findViewById(id);
      if (tickView == null) {
        break missingId;
      }

      id = R.id.tv_optimize;
      TextView tvOptimize = rootView.findViewById(id);
      if (tvOptimize == null) {
        break missingId;
      }

      return new CompletePageBigBinding((RelativeLayout) rootView, llText, tickView, tvOptimize);
    }
    // getResourceName yields the full package:id/name form, so the message points at the exact
    // missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
