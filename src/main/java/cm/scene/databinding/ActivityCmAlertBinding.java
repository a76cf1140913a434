package cm.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cm.scene.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for activity_cm_alert: action button, ad container, close icon, image, texts and a
 * Lottie animation.
 */
public final class ActivityCmAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LottieAnimationView viewLottie;

  @NonNull
  public final ConstraintLayout viewRoot;

  public ActivityCmAlertBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAction,
      @NonNull FrameLayout flAd, @NonNull ImageView ivClose, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull LottieAnimationView viewLottie, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.flAd = flAd;
    this.ivClose = ivClose;
    this.rlImage = rlImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLottie = viewLottie;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards if requested. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_cm_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are checked in declaration order. The first missing one ends the lookup, and id then
    // names it.
    missingId: {
      id = R.id.bt_action;
      Button btAction = rootView.findViewById(id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_lottie;
      LottieAnimationView viewLottie = rootView.findViewById(id);
      if (viewLottie == null) {
        break missingId;
      }

      // viewRoot is the root itself, not a separate lookup, so it can never be missing.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new ActivityCmAlertBinding((ConstraintLayout) rootView, btAction, flAd, ivClose,
          rlImage, tvContent, tvTitle, viewLottie, viewRoot);
    }
    // The error message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
