package cm.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.scene.R;

/**
 * View binding for activity_scene_fullscreen, the full-screen scene alert: its big, mid and small
 * scene cards.
 */
public final class ActivitySceneFullscreenBinding implements ViewBinding {
  /**
   * Public here, while the card bindings keep their root private behind getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutNotificationSceneBigBinding includeBig;

  @NonNull
  public final LayoutNotificationSceneMidBinding includeMid;

  @NonNull
  public final LayoutNotificationSceneSmallBinding includeSmall;

  /**
   * Public, so a binding can be built from views found elsewhere without bind's checks.
   */
  public ActivitySceneFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutNotificationSceneBigBinding includeBig,
      @NonNull LayoutNotificationSceneMidBinding includeMid,
      @NonNull LayoutNotificationSceneSmallBinding includeSmall) {
    this.rootView = rootView;
    this.includeBig = includeBig;
    this.includeMid = includeMid;
    this.includeSmall = includeSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards if requested. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_scene_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneFullscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required view is looked up in turn. The first one missing stops the lookup, and id
    // still holds its resource ID for the error message.
    missingId: {
      // The lookup order decides which ID is reported when several are missing.
      id = R.id.include_big;
      // The include's ID replaces the card root's ID, so this finds the card root itself.
      View includeBig = rootView.findViewById(id);
      if (includeBig == null) {
        break missingId;
      }
      // Each included layout is bound through its own binding class, which can throw for views
      // missing inside it.
      LayoutNotificationSceneBigBinding binding_includeBig = LayoutNotificationSceneBigBinding.bind(includeBig);

      id = R.id.include_mid;
      View includeMid = rootView.findViewById(id);
      if (includeMid == null) {
        break missingId;
      }
      // Each card is bound before the next one is looked up, so an error inside the big card
      // surfaces before a missing mid card.
      LayoutNotificationSceneMidBinding binding_includeMid = LayoutNotificationSceneMidBinding.bind(includeMid);

      id = R.id.include_small;
      View includeSmall = rootView.findViewById(id);
      if (includeSmall == null) {
        break missingId;
      }
      LayoutNotificationSceneSmallBinding binding_includeSmall = LayoutNotificationSceneSmallBinding.bind(includeSmall);

      // The cast requires the root of the layout to be a FrameLayout.
      return new ActivitySceneFullscreenBinding((FrameLayout) rootView, binding_includeBig, binding_includeMid,
          binding_includeSmall);
    }
    // The error names the first missing ID, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, the same type the big and mid card
    // bindings throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
