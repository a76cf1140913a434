/*
 * Holds typed references to the views of the layout_anim_end layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each child by id, stops at the first one that is absent, and otherwise hands
 * all of them to the constructor. A caller that already has an inflated root can call bind
 * directly. A missing child ends in an exception that names its resource id, so a field is never
 * left null.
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

public final class LayoutAnimEndBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of looking up a
   * child.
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
  public final AlignTopTextView tvSymbolPercent;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  public LayoutAnimEndBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flItemContainer,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlValues,
      @NonNull ScanView scanView, @NonNull MyToolbar toolBar,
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
  public static LayoutAnimEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes are not resolved against
    // any container and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so inflate returns the new
    // root rather than the parent while the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_anim_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimEndBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.button;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // No lookup happens here: the root must itself be a ConstraintLayout, or this cast throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_item_container;
      FrameLayout flItemContainer = (FrameLayout) rootView.findViewById(id);
      if (flItemContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_values;
      RelativeLayout rlValues = (RelativeLayout) rootView.findViewById(id);
      if (rlValues == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = (ScanView) rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MyToolbar toolBar = (MyToolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_symbol_percent;
      AlignTopTextView tvSymbolPercent = (AlignTopTextView) rootView.findViewById(id);
      if (tvSymbolPercent == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutAnimEndBinding((ConstraintLayout) rootView, button, clRoot, flItemContainer,
          recyclerView, rlValues, scanView, toolBar, tvSymbolPercent, tvUnit, tvValue);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // "package:type/name" form, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
