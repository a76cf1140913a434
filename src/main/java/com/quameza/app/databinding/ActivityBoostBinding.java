/*
 * Holds typed references to the views of the boost screen layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and pass it to bind, which resolves
 * nine descendants by ID one after another. The first lookup that returns null stops the sequence
 * and becomes an exception naming that ID. One field, clRoot, is not looked up at all but is the
 * root view itself, so rootView and clRoot refer to the same object.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quameza.app.view.AlignTopTextView;
import com.quameza.app.view.MyToolbar;
import com.quameza.app.view.ScanView;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityBoostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Not a child lookup: bind fills this with the root view, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flItemContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlValues;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final MyToolbar toolBar;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final AlignTopTextView tvSymbolPercent;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  public ActivityBoostBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flItemContainer,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlValues,
      @NonNull ScanView scanView, @NonNull MyToolbar toolBar, @NonNull TextView tvPath,
      @NonNull AlignTopTextView tvSymbolPercent, @NonNull TextView tvUnit,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.button = button;
    this.clRoot = clRoot;
    this.flItemContainer = flItemContainer;
    this.recyclerView = recyclerView;
    this.rlValues = rlValues;
    this.scanView = scanView;
    this.toolBar = toolBar;
    this.tvPath = tvPath;
    this.tvSymbolPercent = tvSymbolPercent;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is detached and has no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred in this call so the inflater returns the layout root, not the parent
    // it would return if asked to attach, and bind runs on that root. addView then attaches when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      // findViewById infers its target type from the variable. A view with this ID but of another
      // class fails with ClassCastException rather than reaching the null check.
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // Reuses the root as clRoot without a lookup. This cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout, and it does so before any of the later
      // lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_item_container;
      FrameLayout flItemContainer = rootView.findViewById(id);
      if (flItemContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_values;
      RelativeLayout rlValues = rootView.findViewById(id);
      if (rlValues == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MyToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_symbol_percent;
      AlignTopTextView tvSymbolPercent = rootView.findViewById(id);
      if (tvSymbolPercent == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ActivityBoostBinding((ConstraintLayout) rootView, button, clRoot,
          flItemContainer, recyclerView, rlValues, scanView, toolBar, tvPath, tvSymbolPercent,
          tvUnit, tvValue);
    }
    // id is set to the ID whose lookup came back null, and getResourceName turns it into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
