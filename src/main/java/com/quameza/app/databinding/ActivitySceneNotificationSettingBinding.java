/*
 * Ties layout activity_scene_notification_setting to typed fields: the root LinearLayout and ten
 * children, which are two LinearLayoutCompat containers, a MyToolbar and seven SettingItemViews.
 * inflate produces the tree and delegates to bind. bind resolves every child by id in declaration
 * order and throws at the first gap, so construction succeeds only with a complete tree.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quameza.app.view.MyToolbar;
import com.quameza.app.view.SettingItemView;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivitySceneNotificationSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed LinearLayoutCompat, so the view found under ll_charge must be that class or a subclass.
   * A plain LinearLayout there would fail with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayoutCompat llCharge;

  @NonNull
  public final LinearLayoutCompat llScene;

  @NonNull
  public final MyToolbar toolBar;

  @NonNull
  public final SettingItemView viewBattery;

  @NonNull
  public final SettingItemView viewBoost;

  @NonNull
  public final SettingItemView viewCharge;

  @NonNull
  public final SettingItemView viewClean;

  @NonNull
  public final SettingItemView viewCool;

  @NonNull
  public final SettingItemView viewInstall;

  @NonNull
  public final SettingItemView viewNetwork;

  /**
   * Copies the eleven references into final fields without validation. bind is the only path shown
   * here that guarantees they are non-null.
   */
  public ActivitySceneNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llCharge, @NonNull LinearLayoutCompat llScene,
      @NonNull MyToolbar toolBar, @NonNull SettingItemView viewBattery,
      @NonNull SettingItemView viewBoost, @NonNull SettingItemView viewCharge,
      @NonNull SettingItemView viewClean, @NonNull SettingItemView viewCool,
      @NonNull SettingItemView viewInstall, @NonNull SettingItemView viewNetwork) {
    this.rootView = rootView;
    this.llCharge = llCharge;
    this.llScene = llScene;
    this.toolBar = toolBar;
    this.viewBattery = viewBattery;
    this.viewBoost = viewBoost;
    this.viewCharge = viewCharge;
    this.viewClean = viewClean;
    this.viewCool = viewCool;
    this.viewInstall = viewInstall;
    this.viewNetwork = viewNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root stays detached and gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false. The parent is used only to give the root its layout
    // parameters, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_scene_notification_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // There are ten lookups, each preceded by an id assignment. When one returns null, the break
    // skips the remaining lookups, and id names the failing view for the message below.
    missingId: {
      id = R.id.ll_charge;
      LinearLayoutCompat llCharge = rootView.findViewById(id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.ll_scene;
      LinearLayoutCompat llScene = rootView.findViewById(id);
      if (llScene == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MyToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_battery;
      SettingItemView viewBattery = rootView.findViewById(id);
      if (viewBattery == null) {
        break missingId;
      }

      id = R.id.view_boost;
      SettingItemView viewBoost = rootView.findViewById(id);
      if (viewBoost == null) {
        break missingId;
      }

      id = R.id.view_charge;
      SettingItemView viewCharge = rootView.findViewById(id);
      if (viewCharge == null) {
        break missingId;
      }

      id = R.id.view_clean;
      SettingItemView viewClean = rootView.findViewById(id);
      if (viewClean == null) {
        break missingId;
      }

      id = R.id.view_cool;
      SettingItemView viewCool = rootView.findViewById(id);
      if (viewCool == null) {
        break missingId;
      }

      id = R.id.view_install;
      SettingItemView viewInstall = rootView.findViewById(id);
      if (viewInstall == null) {
        break missingId;
      }

      id = R.id.view_network;
      SettingItemView viewNetwork = rootView.findViewById(id);
      if (viewNetwork == null) {
        break missingId;
      }

      // Reached only when all ten children exist. The cast to LinearLayout throws
      // ClassCastException if the layout's root has a different type.
      return new ActivitySceneNotificationSettingBinding((LinearLayout) rootView, llCharge, llScene,
          toolBar, viewBattery, viewBoost, viewCharge, viewClean, viewCool, viewInstall,
          viewNetwork);
    }
    // For example, if view_cool is the first absent view, the checks from ll_charge through
    // view_clean pass, id keeps view_cool's value, and the message names it. view_install and
    // view_network are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
