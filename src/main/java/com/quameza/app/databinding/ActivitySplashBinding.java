/*
 * Provides typed access to the activity_splash layout, including a nested binding for an included
 * sub-layout. Inflating hands the root to bind, which checks required children in order and throws
 * on the first missing one. The layout_privacy child is found first and then handed to
 * LayoutPrivacyBinding.bind, so the nested binding exists only if the outer lookup succeeded. The
 * result holds three direct views, the nested binding and a ConstraintLayout root, all non-null.
 */
package com.quameza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sup.phone.cleaner.booster.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds a binding object rather than a view; its own root is the view found under
   * layout_privacy.
   */
  @NonNull
  public final LayoutPrivacyBinding layoutPrivacy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvName;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LayoutPrivacyBinding layoutPrivacy, @NonNull ProgressBar progressBar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutPrivacy = layoutPrivacy;
    this.progressBar = progressBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done explicitly below, so passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported when that view is missing.
    int id;
    // id is reassigned before every lookup, so on break it names the view that was absent.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      View layoutPrivacy = rootView.findViewById(id);
      if (layoutPrivacy == null) {
        break missingId;
      }
      // Runs only after the included view was found. Any failure inside the nested bind happens
      // here, before progress_bar and tv_name are checked.
      LayoutPrivacyBinding binding_layoutPrivacy = LayoutPrivacyBinding.bind(layoutPrivacy);

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, is stored.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivIcon,
          binding_layoutPrivacy, progressBar, tvName);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
