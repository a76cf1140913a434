package cm.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.scene.R;

/**
 * View binding for layout_notification_scene_big, the big scene card of the full-screen alert.
 */
public final class LayoutNotificationSceneBigBinding implements ViewBinding {
  /**
   * Private. Callers reach it through getRoot, and it is the same object as llRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  private LayoutNotificationSceneBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull RelativeLayout llRoot, @NonNull TextView tvAction, @NonNull TextView tvAppName, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvAction = tvAction;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSceneBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached; the caller adds the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSceneBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards when asked. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_notification_scene_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSceneBigBinding bind(@NonNull View rootView) {
    // id always holds the ID of the view being looked up, for the error below.
    int id;
    missingId: {
      // Checked in this order, so the first missing view is the one reported.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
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

      // llRoot is the root itself (an include's id replaces the root's ll_root).
      RelativeLayout llRoot = (RelativeLayout) rootView;
      // The layout root must be a RelativeLayout; anything else throws ClassCastException.
      return new LayoutNotificationSceneBigBinding((RelativeLayout) rootView, ivClose, ivIcon, llRoot, tvAction, tvAppName, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name, for example one ending in
    // ":id/tv_action" when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
