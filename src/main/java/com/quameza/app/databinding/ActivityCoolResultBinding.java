/*
 * Collects the four required child views of the cooling result layout, under a LinearLayout root,
 * into one holder of final fields. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which resolves the
 * children in declaration order and refuses to build a partial binding.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class ActivityCoolResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFunction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTemperatureValue;

  @NonNull
  public final TextView tvText;

  /**
   * Stores the given views as they are, without checking them; bind makes sure each one is
   * non-null before calling this.
   */
  public ActivityCoolResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnFunction,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTemperatureValue,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnFunction = btnFunction;
    this.recyclerView = recyclerView;
    this.tvTemperatureValue = tvTemperatureValue;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoolResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoolResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root, which bind needs. With attachToParent
    // true, the root is then added to parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_cool_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoolResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_function;
      Button btnFunction = rootView.findViewById(id);
      if (btnFunction == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_temperature_value;
      TextView tvTemperatureValue = rootView.findViewById(id);
      if (tvTemperatureValue == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityCoolResultBinding((LinearLayout) rootView, btnFunction, recyclerView,
          tvTemperatureValue, tvText);
    }
    // The first missing view, in lookup order, decides the message. If both tv_temperature_value
    // and tv_text are absent, only tv_temperature_value is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
