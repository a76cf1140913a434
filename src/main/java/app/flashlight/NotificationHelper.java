/*
 * Posts an ongoing custom notification with id 80000 that shows which apps currently have status
 * bar notifications; tapping it opens the splash screen. show() gets the notification list from
 * the NotificationApi service and fetches the NotificationManager into the shared manager field if
 * it is not set yet. It then asks buildNotification to create the channel and the RemoteViews
 * before posting. The receiver, onRefresh and refresh all just rerun show(). cancel() removes the
 * notification only after show() has set manager.
 */
package app.flashlight;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.quameza.app.SplashActivity;
import com.sup.phone.cleaner.booster.app.R;

import app.ads.NotificationUtils;
import app.ads.ResourceUtil;
import app.base.BaseApplication;
import app.locator.ServiceLocator;
import app.clean.notify.NotificationApi;
import app.stats.AppUtils;
import app.stats.DisplayUtil;

import java.util.List;

public class NotificationHelper {
  public static final boolean isApi31 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
  /**
   * Each buildRemoteViews call overwrites this, so on API 31 it ends up holding the expanded view,
   * which is built second.
   */
  public static RemoteViews remoteViews;
  public static final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      onRefresh();
    }
  };
  public static NotificationManager manager;

  public static void onRefresh() {
    show();
  }

  /**
   * Requires manager to be set already, which show() ensures. Does nothing below API 26 or when
   * the id is empty.
   */
  public static void createChannel(String id, String name) {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(id)) {
      NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
      // 是否允许呼吸灯闪烁
      channel.enableLights(true);
      channel.setLightColor(Color.RED);
      channel.setShowBadge(false);
      // 震动
      channel.enableVibration(false);
      channel.setSound(null, null);
      manager.createNotificationChannel(channel);
    }
  }

  /**
   * Chooses the API 31 expanded, API 31 collapsed or legacy layout, then fills seven icon slots in
   * list order. Each slot first gets a transparent 15 dp bitmap, then the app icon if that list
   * position exists and the icon loads. Example: with three entries whose second icon is null,
   * slots 0 and 2 show icons, slots 1 and 3 to 6 stay blank, and the count reads 3. An empty list
   * leaves the icons and the count as the layout defines them.
   */
  public static RemoteViews buildRemoteViews(Context context, List<StatusBarNotification> list, boolean isExpanded) {
    remoteViews = new RemoteViews(context.getPackageName(), isApi31
        ? isExpanded ? R.layout.layout_notifi_clean_notification_31_ex : R.layout.layout_notifi_clean_notification_31
        : R.layout.layout_notifi_clean_notification);
    remoteViews.setOnClickPendingIntent(R.id.lin_root, createPendingIntent(context, "pull_notification_cleaner"));
    if(!list.isEmpty()) {
      int shownIcons = 0;
      // 最多7个图标位，先用透明图占位，再换成对应应用的图标
      for(int index = 0; index < 7 && shownIcons < 7; index++) {
        int size = DisplayUtil.dp2px(BaseApplication.getInstance(), 15.0F);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
        new Canvas(bitmap).drawColor(Color.TRANSPARENT);
        remoteViews.setImageViewBitmap(ResourceUtil.getResourceId(BaseApplication.getInstance(), "iv_icon" + index), bitmap);
        if(index < list.size()) {
          Bitmap icon = NotificationUtils.getAppIconBitmap(list.get(index).getPackageName());
          if(icon != null) {
            remoteViews.setImageViewBitmap(ResourceUtil.getResourceId(BaseApplication.getInstance(), "iv_icon" + index), icon);
            shownIcons++;
          }
        }
      }
      remoteViews.setTextViewText(R.id.tv_count, "" + list.size());
    }
    return remoteViews;
  }

  /**
   * The channel is created first so the builder's channel id exists on API 26 and later. On API 31
   * the decorated style adds an expanded view built from the same list.
   */
  public static Notification buildNotification(Context ctx, List<StatusBarNotification> list, String channelId) {
    createChannel(channelId, AppUtils.getCurrentAppLabel(ctx));
    NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, channelId)
        .setOngoing(true)
        .setAutoCancel(false)
        .setLocalOnly(true)
        .setCustomContentView(buildRemoteViews(ctx, list, false))
        .setSmallIcon(R.drawable.ic_notification_icon)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setSound(null)
        .setGroup("notification_cleaner_group")
        .setTimeoutAfter(0L);
    if(isApi31) {
      builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
      builder.setCustomBigContentView(buildRemoteViews(ctx, list, true));
    }
    return builder.build();
  }

  /**
   * Every scene gets the same type extra; only the scene extra and the request code differ, so
   * each scene keeps its own PendingIntent.
   */
  public static PendingIntent createPendingIntent(Context ctx, String scene) {
    Intent intent = new Intent(ctx, SplashActivity.class);
    intent.putExtra("intent_extra_type", "pull_notification_cleaner");
    intent.putExtra("intent_extra_scene", scene);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return PendingIntent.getActivity(ctx, getRequestCode(scene), intent, pendingIntentFlags());
  }

  public static int pendingIntentFlags() {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      return PendingIntent.FLAG_IMMUTABLE;
    }
    return PendingIntent.FLAG_UPDATE_CURRENT;
  }

  /**
   * Offsets the scene's hash so that different scenes normally get different request codes; the
   * sum wraps around on int overflow.
   */
  public static int getRequestCode(String scene) {
    return scene.hashCode() + 19;
  }

  public static void refresh() {
    show();
  }

  public static void show() {
    List<StatusBarNotification> list = ServiceLocator.getService(NotificationApi.class).getNotifications();
    if(manager == null) {
      manager = (NotificationManager) BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }
    manager.notify(80000,
        buildNotification(BaseApplication.getInstance(), list, "notification_clear_fore"));
  }

  public static void cancel() {
    try {
      if(manager != null) {
        manager.cancel(80000);
      }
    } catch(Exception e) {
    }
  }
}
