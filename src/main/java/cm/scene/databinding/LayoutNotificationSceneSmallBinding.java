/*
 * Wraps a view tree inflated from layout_notification_scene_small, a small notification-style
 * card, and exposes its seven required child views as fields. The inflate methods inflate the
 * layout and pass the root to bind, which looks up each child by ID. bind either returns a fully
 * populated binding or throws if any child is missing, so callers never get a binding with absent
 * views.
 */
package cm.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.scene.R;

public final class LayoutNotificationSceneSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private LayoutNotificationSceneSmallBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivIcon, @NonNull LinearLayout llMid,
      @NonNull RelativeLayout llRoot, @NonNull TextView tvAction, @NonNull TextView tvAppName,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivIcon = ivIcon;
    this.llMid = llMid;
    this.llRoot = llRoot;
    this.tvAction = tvAction;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static LayoutNotificationSceneSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSceneSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view by hand, so the parent is used
    // only for layout parameters. This gives the same result as inflating directly into the
    // parent.
    View root = inflater.inflate(R.layout.layout_notification_scene_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSceneSmallBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before checking it, so breaking out on the
    // first null leaves id naming exactly the view that was missing.
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_mid;
      LinearLayout llMid = (LinearLayout) rootView.findViewById(id);
      if (llMid == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RelativeLayout llRoot = (RelativeLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind throws ClassCastException if it is given a view
      // tree whose root is another type.
      return new LayoutNotificationSceneSmallBinding((FrameLayout) rootView, ivAppIcon, ivIcon,
          llMid, llRoot, tvAction, tvAppName, tvContent);
    }
    // Converts the numeric ID into its resource name, such as package:id/iv_icon, so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
