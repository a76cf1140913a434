/*
 * Gives typed access to the eight required views of the activity_scan2 layout, whose root is a
 * ConstraintLayout. Inflating always ends in bind, which searches the tree under the root for each
 * id in a fixed order. The first failed search ends the search and raises a NullPointerException
 * naming that id. A returned binding therefore holds a non-null reference for every field, and
 * none of them can be reassigned.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlerex.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityScan2Binding implements ViewBinding {
  /**
   * The layout root as passed to bind; getRoot returns this same instance, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final ConstraintLayout conMid;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvText;

  private ActivityScan2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBottom, @NonNull ConstraintLayout conMid,
      @NonNull ConstraintLayout conTop, @NonNull FrameLayout flAd,
      @NonNull LottieAnimationView lottie, @NonNull RecyclerView recycleView,
      @NonNull MyToolbar toolbar, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.conBottom = conBottom;
    this.conMid = conMid;
    this.conTop = conTop;
    this.flAd = flAd;
    this.lottie = lottie;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScan2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; passing parent with false only lets the inflater derive
    // layout params, and the explicit addView below does the attaching. So attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_scan2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScan2Binding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported when that view is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, skipping
    // construction. id always holds the last id tried, so for example a missing fl_ad after three
    // found containers reports fl_ad.
    missingId: {
      id = R.id.con_bottom;
      ConstraintLayout conBottom = rootView.findViewById(id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.con_mid;
      ConstraintLayout conMid = rootView.findViewById(id);
      if (conMid == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = rootView.findViewById(id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // toolbar is found as a MyToolbar; findViewById's generic return type means a view of
      // another type under this id would fail with a ClassCastException at this assignment.
      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned non-null views; rootView must itself be a
      // ConstraintLayout or this cast throws.
      return new ActivityScan2Binding((ConstraintLayout) rootView, conBottom, conMid, conTop, flAd,
          lottie, recycleView, toolbar, tvText);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
