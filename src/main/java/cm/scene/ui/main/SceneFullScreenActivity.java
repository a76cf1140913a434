/*
 * Shows a full-screen alert card for a pull scene that is passed in by intent, and sends the user
 * to the scene's splash screen when the card is tapped. createIntent packs the scene key, trigger
 * name and an extra bundle; initData reads them back, cancels that scene's notification and fills
 * the big card variant. A tap goes through goToScene, which logs the click once, starts the splash
 * activity and then runs exitAnim. exitAnim slides the visible card upward and finishes the
 * activity when the animation ends. The close icons also run exitAnim and then start the base
 * class's repeat timer.
 */
package cm.scene.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cm.scene.databinding.ActivitySceneFullscreenBinding;
import cm.scene.ui.base.CMAlertBaseActivity;
import cm.scene.utils.Bus;
import app.stats.AppUtils;
import pull.scene.PullType;
import pull.scene.SplashActions;
import app.services.ServiceRegistry;
import app.event.EventHandler;
import app.pull.notification.NotificationSceneHandler;
import app.lifecycle.AnimatorUtils;

public class SceneFullScreenActivity extends CMAlertBaseActivity {

  private EventHandler mISceneMgr;
  /**
   * Ensures logAlertClick runs at most once per activity instance, even if the card is tapped
   * again while it is animating out.
   */
  private boolean mHasClick = false;
  private ValueAnimator mExitAnim;

  private ActivitySceneFullscreenBinding mBinding;

  /**
   * FLAG_ACTIVITY_NEW_TASK is needed because the given context may not be an Activity. The keys
   * scene and repeat_extra must match the ones initData reads.
   */
  public static Intent createIntent(Context context, PullType scene, String triggerName, Bundle bundle) {
    Intent intent = new Intent(context, SceneFullScreenActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("scene", scene.key);
    intent.putExtra("trigger", triggerName);
    intent.putExtra("repeat_extra", bundle);
    return intent;
  }

  private void exitAnim() {
    // A second tap while the exit animation is running is ignored, so finish is not scheduled
    // twice.
    if (mExitAnim != null && mExitAnim.isRunning()) {
      return;
    }
    AnimatorUtils.cancel(mExitAnim);

    // Animates a ratio from 0 to 1 over 500 ms, which moves the card up by as much as 1000 px. For
    // example, at ratio 0.5 the card sits at translationY -500.
    mExitAnim = ValueAnimator.ofFloat(0f, 1f);
    mExitAnim.setDuration(500);
    mExitAnim.addUpdateListener(animation -> {
      float ratio = (float) animation.getAnimatedValue();
      // Only the first visible variant is moved, checked in the order small, mid, big. The init
      // methods each leave exactly one variant visible.
      if (mBinding.includeSmall.getRoot().getVisibility() == View.VISIBLE) {
        mBinding.includeSmall.getRoot().setTranslationY(ratio * -1000);
      } else if (mBinding.includeMid.getRoot().getVisibility() == View.VISIBLE) {
        mBinding.includeMid.getRoot().setTranslationY(ratio * -1000);
      } else if (mBinding.includeBig.getRoot().getVisibility() == View.VISIBLE) {
        mBinding.includeBig.getRoot().setTranslationY(ratio * -1000);
      }
    });
    mExitAnim.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        finish();
      }
    });
    mExitAnim.start();
  }

  private void goToScene(PullType scene, String pkg) {
    // Runs exitAnim in finally, so the alert still closes even if building or starting the intent
    // throws.
    try {
      if (!mHasClick){
        logAlertClick();
      }
      mHasClick = true;

      Intent intent = new Intent();
      // mType comes from the base class and is set in onCreate. It is forwarded so the splash
      // screen knows the alert type that started it.
      intent.setAction(SplashActions.getSplashAction(this));
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      intent.putExtra("intent_extra_scene", scene.key);
      intent.putExtra("intent_extra_type", mType);
      intent.putExtra("intent_extra_pack_name", pkg);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      // Tells other listeners on the bus that the alert flow is closing.
      Bus.INSTANCE.post("event_close", new Object());
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      exitAnim();
    }
  }

  private void initSmall(PullType scene, String pkg) {
    mBinding.includeBig.getRoot().setVisibility(View.GONE);
    mBinding.includeMid.getRoot().setVisibility(View.GONE);
    mBinding.includeSmall.getRoot().setVisibility(View.VISIBLE);

    mBinding.includeSmall.tvAppName.setText(AppUtils.getCurrentAppLabel(this));
    // When the scene is PULL_INSTALL and a package name is present, the icon of that installed app
    // is shown. Otherwise the scene's own icon resource is used.
    if (scene == PullType.PULL_INSTALL && !TextUtils.isEmpty(pkg)) {
      mBinding.includeSmall.ivIcon.setImageDrawable(AppUtils.getAppIcon(this, pkg));
    } else {
      mBinding.includeSmall.ivIcon.setImageResource(scene.activePressedIconRes);
    }
    mBinding.includeSmall.tvContent.setText(scene.activeTextRes);
    mBinding.includeSmall.tvAction.setText(scene.activeSubRes);

    mBinding.includeSmall.llRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goToScene(scene, pkg);
      }
    });
  }

  /**
   * Works like initSmall but uses the scene's title and description text and the plain active
   * icon, and adds a close button.
   */
  private void initMid(PullType scene, String pkg) {
    mBinding.includeBig.getRoot().setVisibility(View.GONE);
    mBinding.includeMid.getRoot().setVisibility(View.VISIBLE);
    mBinding.includeSmall.getRoot().setVisibility(View.GONE);

    mBinding.includeMid.tvAppName.setText(AppUtils.getCurrentAppLabel(this));
    if (scene == PullType.PULL_INSTALL && !TextUtils.isEmpty(pkg)) {
      mBinding.includeMid.ivIcon.setImageDrawable(AppUtils.getAppIcon(this, pkg));
    } else {
      mBinding.includeMid.ivIcon.setImageResource(scene.activeIconRes);
    }
    mBinding.includeMid.tvContent.setText(scene.activeTitleRes);
    mBinding.includeMid.tvAction.setText(scene.activeDescRes);

    // Closing without tapping the card animates out and starts the repeat timer, so the alert can
    // be shown again later.
    mBinding.includeMid.ivClose.setOnClickListener(v -> {
      exitAnim();
      startRepeatTimer();
    });

    mBinding.includeMid.llRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goToScene(scene, pkg);
      }
    });
  }

  /**
   * Uses the scene's non-active resources (pressed icon, title, description) for the large card
   * layout.
   */
  private void initBig(PullType scene, String pkg) {
    mBinding.includeBig.getRoot().setVisibility(View.VISIBLE);
    mBinding.includeMid.getRoot().setVisibility(View.GONE);
    mBinding.includeSmall.getRoot().setVisibility(View.GONE);

    mBinding.includeBig.tvAppName.setText(AppUtils.getCurrentAppLabel(this));
    if (scene == PullType.PULL_INSTALL && !TextUtils.isEmpty(pkg)) {
      mBinding.includeBig.ivIcon.setImageDrawable(AppUtils.getAppIcon(this, pkg));
    } else {
      mBinding.includeBig.ivIcon.setImageResource(scene.pressedIconRes);
    }
    mBinding.includeBig.tvContent.setText(getText(scene.titleRes));
    mBinding.includeBig.tvAction.setText(getText(scene.descRes));

    mBinding.includeBig.ivClose.setOnClickListener(v -> {
      exitAnim();
      startRepeatTimer();
    });
    mBinding.includeBig.llRoot.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goToScene(scene, pkg);
      }
    });
  }

  private void initData(Intent intent) {
    mScene = PullType.fromKey(intent.getStringExtra("scene"));
    Bundle bundle = intent.getBundleExtra("repeat_extra");
    // Defaults to an empty package name, so the isEmpty checks in the init methods choose the
    // scene icon when no bundle or key_package is given.
    String pkg = "";
    if (bundle != null) {
      pkg = bundle.getString("key_package", "");
    }
    NotificationSceneHandler notificationHandler = ServiceRegistry.get(NotificationSceneHandler.class);
    // Cancels the matching notification so the scene is not shown as both a notification and this
    // alert.
    notificationHandler.cancelNotification(mScene);

    initBig(mScene, pkg);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Assigned before super.onCreate, so the value is already set while the base class's onCreate
    // runs.
    mType = "pull_notification_alert";
    super.onCreate(savedInstanceState);

    mBinding = ActivitySceneFullscreenBinding.inflate(getLayoutInflater());
    setContentView(mBinding.getRoot());

    mISceneMgr = ServiceRegistry.get(EventHandler.class);
    initData(getIntent());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    AnimatorUtils.cancel(mExitAnim);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent replaces the scene, package name and click listeners on the card that is
    // already showing, instead of opening a second activity.
    initData(intent);
  }

  /**
   * Left empty so the back key does nothing; the alert closes only through a tap or the close
   * button.
   */
  @Override
  public void onBackPressed() {
  }
}
