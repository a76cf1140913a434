/*
 * Wraps the views of the battery result layout in one object, so callers reach them as typed
 * fields instead of repeating lookups. Both inflate overloads funnel into bind. bind looks up four
 * required children of the inflated root in a fixed order and builds the binding only when every
 * one is found; otherwise it throws, naming the first absent ID. The root itself must be a
 * LinearLayout, since bind casts it.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class ActivityBatteryResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFunction;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvText;

  public ActivityBatteryResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnFunction,
      @NonNull ImageView ivBattery, @NonNull RecyclerView recyclerView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnFunction = btnFunction;
    this.ivBattery = ivBattery;
    this.recyclerView = recyclerView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so the inflater can build layout
    // params for the root from it. Attaching happens below only on request, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_battery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_function;
      Button btnFunction = rootView.findViewById(id);
      if (btnFunction == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = rootView.findViewById(id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityBatteryResultBinding((LinearLayout) rootView, btnFunction, ivBattery,
          recyclerView, tvText);
    }
    // Reached only through a break. id still holds the lookup that failed, so the message names
    // that view: for a missing tv_text, the break happens after id was set to R.id.tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
