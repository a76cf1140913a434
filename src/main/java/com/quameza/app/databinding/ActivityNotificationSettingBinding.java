/*
 * Wraps layout activity_notification_setting: its root LinearLayout plus a MyToolbar and two
 * SettingItemView children, which bind finds by id. Both inflate variants end in bind. bind throws
 * NullPointerException naming the first id it cannot find, so an instance returned from bind or
 * inflate holds non-null views.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quameza.app.view.MyToolbar;
import com.quameza.app.view.SettingItemView;
import com.sup.phone.cleaner.booster.app.R;

public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyToolbar toolBar;

  @NonNull
  public final SettingItemView viewChargingOpt;

  @NonNull
  public final SettingItemView viewNotification;

  public ActivityNotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MyToolbar toolBar, @NonNull SettingItemView viewChargingOpt,
      @NonNull SettingItemView viewNotification) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.viewChargingOpt = viewChargingOpt;
    this.viewNotification = viewNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it supplies no parent layout parameters and does not attach
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the addView below
    // attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // The three checks run in the order tool_bar, view_charging_opt, view_notification. id is set
    // before each lookup so that a break reports the view that failed.
    missingId: {
      id = R.id.tool_bar;
      MyToolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_charging_opt;
      SettingItemView viewChargingOpt = rootView.findViewById(id);
      if (viewChargingOpt == null) {
        break missingId;
      }

      id = R.id.view_notification;
      SettingItemView viewNotification = rootView.findViewById(id);
      if (viewNotification == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityNotificationSettingBinding((LinearLayout) rootView, toolBar,
          viewChargingOpt, viewNotification);
    }
    // For example, if view_charging_opt is missing, id still holds that value and the message ends
    // with its resource name; view_notification is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
