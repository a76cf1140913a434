package cm.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.scene.R;

/**
 * View binding for the large notification scene. Its root RelativeLayout is also exposed as
 * llRoot.
 */
public final class LayoutNotificationSceneLargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linBtn;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  public LayoutNotificationSceneLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivIcon, @NonNull LinearLayout linBtn,
      @NonNull RelativeLayout llRoot, @NonNull TextView tvAction, @NonNull TextView tvAppName,
      @NonNull TextView tvContent, @NonNull TextView tvExit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivIcon = ivIcon;
    this.linBtn = linBtn;
    this.llRoot = llRoot;
    this.tvAction = tvAction;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSceneLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSceneLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards if requested. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_notification_scene_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSceneLargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in field order. The first missing one ends the lookup, leaving its ID
    // in id.
    missingId: {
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

      id = R.id.lin_btn;
      LinearLayout linBtn = rootView.findViewById(id);
      if (linBtn == null) {
        break missingId;
      }

      // llRoot is the root itself rather than a child lookup. The cast requires a RelativeLayout
      // root.
      RelativeLayout llRoot = (RelativeLayout) rootView;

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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Returned only when every required child has been found.
      return new LayoutNotificationSceneLargeBinding((RelativeLayout) rootView, ivAppIcon, ivIcon,
          linBtn, llRoot, tvAction, tvAppName, tvContent, tvExit, tvTitle);
    }
    // The error names the first missing ID, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
