package cm.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.scene.R;

/**
 * View binding for activity_alert. It holds the large, mid and small notification scene layouts
 * that are included in it.
 */
public final class ActivityAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutNotificationSceneLargeBinding includeLarge;

  @NonNull
  public final LayoutNotificationSceneMidBinding includeMid;

  @NonNull
  public final LayoutNotificationSceneSmallBinding includeSmall;

  public ActivityAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNotificationSceneLargeBinding includeLarge,
      @NonNull LayoutNotificationSceneMidBinding includeMid,
      @NonNull LayoutNotificationSceneSmallBinding includeSmall) {
    this.rootView = rootView;
    this.includeLarge = includeLarge;
    this.includeMid = includeMid;
    this.includeSmall = includeSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards if requested. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required view is looked up in turn. The first one missing stops the lookup, and id
    // still holds its resource ID for the error message.
    missingId: {
      id = R.id.include_large;
      View includeLarge = rootView.findViewById(id);
      if (includeLarge == null) {
        break missingId;
      }
      // Each included layout is bound through its own binding class, which can throw for views
      // missing inside it.
      LayoutNotificationSceneLargeBinding binding_includeLarge = LayoutNotificationSceneLargeBinding.bind(includeLarge);

      id = R.id.include_mid;
      View includeMid = rootView.findViewById(id);
      if (includeMid == null) {
        break missingId;
      }
      LayoutNotificationSceneMidBinding binding_includeMid = LayoutNotificationSceneMidBinding.bind(includeMid);

      id = R.id.include_small;
      View includeSmall = rootView.findViewById(id);
      if (includeSmall == null) {
        break missingId;
      }
      LayoutNotificationSceneSmallBinding binding_includeSmall = LayoutNotificationSceneSmallBinding.bind(includeSmall);

      // The cast requires the root of the layout to be a LinearLayout.
      return new ActivityAlertBinding((LinearLayout) rootView, binding_includeLarge, binding_includeMid,
          binding_includeSmall);
    }
    // The error names the first missing ID, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
