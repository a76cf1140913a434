/*
 * Holds typed references to the views of the recent record screen, including three included card
 * layouts. The card layouts are wrapped in their own binding classes. inflate builds the tree and
 * calls bind. bind looks up thirteen required children in field order; for each included card it
 * passes the found view to that card binding's own bind. If any lookup returns null, bind throws,
 * naming that id. Otherwise it returns an immutable holder whose getRoot is the ConstraintLayout
 * root.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlerex.view.MyToolbar;
import com.quameza.app.view.XLineChartView;
import com.sup.phone.cleaner.booster.app.R;

public final class LayoutRecentRecordBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a view. Its views are reached through its own fields, and its
   * root is the view found under R.id.card_battery.
   */
  @NonNull
  public final LayoutCardBatteryBinding cardBattery;

  @NonNull
  public final LayoutCardMemoryBinding cardMemory;

  @NonNull
  public final ConstraintLayout cardRecent;

  @NonNull
  public final LayoutCardTemperatureBinding cardTemperature;

  @NonNull
  public final LinearLayout cardUsage;

  @NonNull
  public final LinearLayout cardUsagePermission;

  @NonNull
  public final XLineChartView chartView;

  @NonNull
  public final FrameLayout flCard;

  @NonNull
  public final MyToolbar myToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvObtain;

  @NonNull
  public final TextView tvRecent;

  /**
   * Private, so it is only called from bind once every view and nested binding exists.
   */
  private LayoutRecentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCardBatteryBinding cardBattery, @NonNull LayoutCardMemoryBinding cardMemory,
      @NonNull ConstraintLayout cardRecent,
      @NonNull LayoutCardTemperatureBinding cardTemperature, @NonNull LinearLayout cardUsage,
      @NonNull LinearLayout cardUsagePermission, @NonNull XLineChartView chartView,
      @NonNull FrameLayout flCard, @NonNull MyToolbar myToolbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFinish, @NonNull TextView tvObtain,
      @NonNull TextView tvRecent) {
    this.rootView = rootView;
    this.cardBattery = cardBattery;
    this.cardMemory = cardMemory;
    this.cardRecent = cardRecent;
    this.cardTemperature = cardTemperature;
    this.cardUsage = cardUsage;
    this.cardUsagePermission = cardUsagePermission;
    this.chartView = chartView;
    this.flCard = flCard;
    this.myToolbar = myToolbar;
    this.recyclerView = recyclerView;
    this.tvFinish = tvFinish;
    this.tvObtain = tvObtain;
    this.tvRecent = tvRecent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller must place getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recent_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecentRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups and nested binds run in field order. The first null lookup breaks out with id
    // holding its resource id. For example, a missing card_memory leaves id at R.id.card_memory
    // after battery binding has already run, and nothing from card_recent onward is searched.
    missingId: {
      id = R.id.card_battery;
      // Fetched as a plain View because it is only used as the root for the battery card's own
      // bind.
      View cardBattery = rootView.findViewById(id);
      if (cardBattery == null) {
        break missingId;
      }
      // Delegates to the battery card's bind with the included view as root, so that card's
      // children are searched only inside this subtree.
      LayoutCardBatteryBinding binding_cardBattery = LayoutCardBatteryBinding.bind(cardBattery);

      id = R.id.card_memory;
      View cardMemory = rootView.findViewById(id);
      if (cardMemory == null) {
        break missingId;
      }
      LayoutCardMemoryBinding binding_cardMemory = LayoutCardMemoryBinding.bind(cardMemory);

      id = R.id.card_recent;
      ConstraintLayout cardRecent = rootView.findViewById(id);
      if (cardRecent == null) {
        break missingId;
      }

      id = R.id.card_temperature;
      // Found as a plain View and used only as the root for the temperature card binding below.
      View cardTemperature = rootView.findViewById(id);
      if (cardTemperature == null) {
        break missingId;
      }
      LayoutCardTemperatureBinding binding_cardTemperature = LayoutCardTemperatureBinding.bind(cardTemperature);

      id = R.id.card_usage;
      LinearLayout cardUsage = rootView.findViewById(id);
      if (cardUsage == null) {
        break missingId;
      }

      id = R.id.card_usage_permission;
      LinearLayout cardUsagePermission = rootView.findViewById(id);
      if (cardUsagePermission == null) {
        break missingId;
      }

      id = R.id.chart_view;
      // The lookup result is assigned straight to the custom chart and toolbar types, so a view
      // with one of these ids but a different class fails with ClassCastException rather than
      // reaching the null check.
      XLineChartView chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.fl_card;
      FrameLayout flCard = rootView.findViewById(id);
      if (flCard == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      MyToolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_obtain;
      TextView tvObtain = rootView.findViewById(id);
      if (tvObtain == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = rootView.findViewById(id);
      if (tvRecent == null) {
        break missingId;
      }

      // Nested bindings are stored in place of the included views themselves. The root must be a
      // ConstraintLayout, or the cast throws.
      return new LayoutRecentRecordBinding((ConstraintLayout) rootView, binding_cardBattery,
          binding_cardMemory, cardRecent, binding_cardTemperature, cardUsage, cardUsagePermission,
          chartView, flCard, myToolbar, recyclerView, tvFinish, tvObtain, tvRecent);
    }
    // Reached only through a break; the message names the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
