/*
 * Binds the item_app_uninstall layout, a LinearLayout root with an ImageView, two TextViews, a
 * ProgressBar and a further TextView, each kept as a public final field. The inflate overloads
 * build the view tree and hand it to bind, which resolves the five children by id in declaration
 * order and only then runs the private constructor.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class ItemAppUninstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvUninstall;

  private ItemAppUninstallBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull TextView appSize, @NonNull ProgressBar progressBar,
      @NonNull TextView tvUninstall) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appSize = appSize;
    this.progressBar = progressBar;
    this.tvUninstall = tvUninstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent, so the root gets no parent layout
    // params; with a parent, addView attaches it only when asked.
    View root = inflater.inflate(R.layout.item_app_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppUninstallBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so when a break fires id is the one that just
      // failed.
      id = R.id.app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_size;
      TextView appSize = rootView.findViewById(id);
      if (appSize == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_uninstall;
      TextView tvUninstall = rootView.findViewById(id);
      if (tvUninstall == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new ItemAppUninstallBinding((LinearLayout) rootView, appIcon, appName, appSize,
          progressBar, tvUninstall);
    }
    // Example: if app_icon, app_name and app_size resolve but progress_bar does not, tv_uninstall
    // is never looked up and the message carries the progress_bar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
