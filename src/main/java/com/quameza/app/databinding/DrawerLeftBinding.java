/*
 * Binds the drawer_left layout: a LinearLayout root with one ImageView and six TextViews, all
 * found by id and kept in final fields. Inflating through either inflate method, or passing an
 * existing tree to bind, both end in one pass over every child. If a child is missing, that pass
 * throws, so no binding is ever returned with an unset view.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class DrawerLeftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvNotificationSetting;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvTermOfService;

  public DrawerLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull TextView tvAppName, @NonNull TextView tvContactUs,
      @NonNull TextView tvNotificationSetting, @NonNull TextView tvPrivacy,
      @NonNull TextView tvRateUs, @NonNull TextView tvTermOfService) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.tvAppName = tvAppName;
    this.tvContactUs = tvContactUs;
    this.tvNotificationSetting = tvNotificationSetting;
    this.tvPrivacy = tvPrivacy;
    this.tvRateUs = tvRateUs;
    this.tvTermOfService = tvTermOfService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets default layout params and is left unattached; the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root. Attaching happens
    // in a separate step, and a null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.drawer_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If several views are missing, the error names the earliest:
      // iv_app_logo is reported even when tv_app_name is absent too.
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_notification_setting;
      TextView tvNotificationSetting = rootView.findViewById(id);
      if (tvNotificationSetting == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_rate_us;
      TextView tvRateUs = rootView.findViewById(id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tv_term_of_service;
      TextView tvTermOfService = rootView.findViewById(id);
      if (tvTermOfService == null) {
        break missingId;
      }

      // This cast of the root to LinearLayout throws ClassCastException if the layout's top view
      // is of another type.
      return new DrawerLeftBinding((LinearLayout) rootView, ivAppLogo, tvAppName, tvContactUs,
          tvNotificationSetting, tvPrivacy, tvRateUs, tvTermOfService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
