/*
 * Binds the fragment_setting layout. Its ConstraintLayout root holds an app logo image, a
 * LinearLayout, a MyToolbar and three text views. Either inflate overload builds the tree and
 * hands it to bind, which looks up the six children in name order and stops at the first missing
 * one with an exception naming its ID. The constructor is private and only stores the found views,
 * so every instance comes out of bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlerex.view.MyToolbar;
import com.sup.phone.cleaner.booster.app.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final LinearLayout linTop;

  /**
   * The lookup below casts to MyToolbar, so the layout's view with this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final MyToolbar myToolbar;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTermOfService;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull LinearLayout linTop, @NonNull MyToolbar myToolbar, @NonNull TextView tvContactUs,
      @NonNull TextView tvPrivacy, @NonNull TextView tvTermOfService) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.linTop = linTop;
    this.myToolbar = myToolbar;
    this.tvContactUs = tvContactUs;
    this.tvPrivacy = tvPrivacy;
    this.tvTermOfService = tvTermOfService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens afterwards, and
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null result. If lin_top and tv_privacy were both absent, the loop
    // breaks at lin_top and the message names lin_top only.
    missingId: {
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = rootView.findViewById(id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = rootView.findViewById(id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      MyToolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_term_of_service;
      TextView tvTermOfService = rootView.findViewById(id);
      if (tvTermOfService == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // lookups succeeded.
      return new FragmentSettingBinding((ConstraintLayout) rootView, ivAppLogo, linTop, myToolbar,
          tvContactUs, tvPrivacy, tvTermOfService);
    }
    // id keeps the value set just before the failed lookup, so the reported name is exactly the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
