package cm.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.scene.R;

/**
 * View binding for the charge variant of the large notification scene. The root FrameLayout is
 * also exposed as flRoot.
 */
public final class LayoutNotificationSceneChargeLargeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  public LayoutNotificationSceneChargeLargeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ImageView ivAppIcon, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llRoot, @NonNull TextView tvAction,
      @NonNull TextView tvAppName, @NonNull TextView tvContent, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivAppIcon = ivAppIcon;
    this.ivIcon = ivIcon;
    this.ivSetting = ivSetting;
    this.llRoot = llRoot;
    this.tvAction = tvAction;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSceneChargeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSceneChargeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards if requested. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_notification_scene_charge_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSceneChargeLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing child breaks out of this block with id set to that child's ID, which leads to the
    // exception below.
    missingId: {
      // flRoot is the root view itself, so it has no lookup and no missing check. The cast
      // requires a FrameLayout root.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      // llRoot here is a child LinearLayout that is looked up by ID, unlike the large layout,
      // where it is the root.
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      return new LayoutNotificationSceneChargeLargeBinding((FrameLayout) rootView, flRoot, ivAppIcon,
          ivIcon, ivSetting, llRoot, tvAction, tvAppName, tvContent, tvExit);
    }
    // The error names the first missing ID, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
