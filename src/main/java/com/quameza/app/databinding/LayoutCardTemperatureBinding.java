/*
 * Binds the layout_card_temperature resource to its root and five typed child views: a
 * LinearLayoutCompat and four text views. The inflate methods create the tree and hand it to bind,
 * which can also wrap a tree inflated elsewhere. bind returns an instance only after finding all
 * five children by id, and throws otherwise.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class LayoutCardTemperatureBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, and the only view returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTemperature;

  @NonNull
  public final TextView tvSubC;

  @NonNull
  public final TextView tvSubF;

  @NonNull
  public final TextView tvTemperatureC;

  @NonNull
  public final TextView tvTemperatureF;

  private LayoutCardTemperatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llTemperature, @NonNull TextView tvSubC,
      @NonNull TextView tvSubF, @NonNull TextView tvTemperatureC, @NonNull TextView tvTemperatureF) {
    this.rootView = rootView;
    this.llTemperature = llTemperature;
    this.tvSubC = tvSubC;
    this.tvSubF = tvSubF;
    this.tvTemperatureC = tvTemperatureC;
    this.tvTemperatureF = tvTemperatureF;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root and not the parent; the optional
    // attach below then adds that root to the parent before bind runs.
    View root = inflater.inflate(R.layout.layout_card_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardTemperatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order: ll_temperature, tv_sub_c, tv_sub_f, tv_temperature_c,
    // tv_temperature_f. id always holds the id of the current lookup, so when one returns null the
    // break leaves the failing id in place. For example, if tv_sub_f is missing, it breaks on the
    // third lookup and the last two are skipped.
    missingId: {
      id = R.id.ll_temperature;
      LinearLayoutCompat llTemperature = rootView.findViewById(id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.tv_sub_c;
      TextView tvSubC = rootView.findViewById(id);
      if (tvSubC == null) {
        break missingId;
      }

      id = R.id.tv_sub_f;
      TextView tvSubF = rootView.findViewById(id);
      if (tvSubF == null) {
        break missingId;
      }

      id = R.id.tv_temperature_c;
      TextView tvTemperatureC = rootView.findViewById(id);
      if (tvTemperatureC == null) {
        break missingId;
      }

      id = R.id.tv_temperature_f;
      TextView tvTemperatureF = rootView.findViewById(id);
      if (tvTemperatureF == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new LayoutCardTemperatureBinding((ConstraintLayout) rootView, llTemperature, tvSubC,
          tvSubF, tvTemperatureC, tvTemperatureF);
    }
    // The resource name of the failing id goes into the exception message in place of the integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
