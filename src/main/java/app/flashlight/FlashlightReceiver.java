/*
 * Toggles the device torch when an "action_flashlight" broadcast arrives, then sends
 * "action_switch_flashlight" after each toggle. register() registers the shared INSTANCE, and
 * createPendingIntent() builds the broadcast that reaches it. The enabled flag is the only record
 * of torch state: turnOn and turnOff check it first and change it only when the hardware call
 * succeeds. On API 23 and later the torch is driven through CameraManager. Below that, a legacy
 * Camera is opened and held in the camera field with its preview running until turnOff releases
 * it.
 */
package app.flashlight;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.text.TextUtils;

public class FlashlightReceiver extends BroadcastReceiver {
  public static final FlashlightReceiver INSTANCE = new FlashlightReceiver();
  /**
   * Set only by turnOn and turnOff, and only after their hardware call succeeds.
   */
  public boolean enabled;
  public Camera camera;

  /**
   * Immutable on API 31 and later, where a mutability flag is required; on earlier versions,
   * update-current lets a recreated intent replace the existing extras.
   */
  public static int pendingIntentFlags() {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      return PendingIntent.FLAG_IMMUTABLE;
    }
    return PendingIntent.FLAG_UPDATE_CURRENT;
  }

  public static FlashlightReceiver getInstance() {
    return INSTANCE;
  }

  public static PendingIntent createPendingIntent(Context ctx) {
    Intent intent = new Intent("action_flashlight");
    // Request code 2 with the same action gives callers the same broadcast PendingIntent each
    // time.
    return PendingIntent.getBroadcast(ctx, 2, intent,
        pendingIntentFlags());
  }

  public static void register(Context context) {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("action_flashlight");
    context.registerReceiver(INSTANCE, intentFilter);
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Returns true only when this call turned the torch off. It returns false if the torch was
   * already off, if the hardware call failed, or if no legacy camera was held.
   */
  public boolean turnOff(Context context) {
    if(!enabled) {
      return false;
    }
    CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    try {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        try {
          cameraManager.setTorchMode("0", false);// Camera Id 一般后置为"0",前置为"1"
          enabled = false;
        } catch(Exception e) {
          e.printStackTrace();
        }
      } else {
        if(camera != null) {
          camera.stopPreview();
          camera.release();
          camera = null;
          enabled = false;
        }
      }
    } catch(Exception e) {
    }
    return !enabled;
  }

  /**
   * Returns true only when this call turned the torch on, and false if it was already on or the
   * camera call failed.
   */
  public final boolean turnOn(Context context) {
    if(enabled) {
      return false;
    }
    CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    try {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        try {
          cameraManager.setTorchMode("0", true);// Camera Id 一般后置为"0",前置为"1"
          enabled = true;
        } catch(Exception e) {
          e.printStackTrace();
        }
      } else {
        if(camera == null) {
          camera = Camera.open();
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        camera.startPreview();
        enabled = true;
      }
    } catch(Exception e1) {
      if(camera != null) {
        camera.release();
        camera = null;
      }
    }
    return enabled;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if(TextUtils.equals(intent.getAction(), "action_flashlight")) {
      if(enabled) {
        turnOff(context);
      } else {
        turnOn(context);
      }
      // Sent after every toggle attempt, whether or not the torch state actually changed.
      context.sendBroadcast(new Intent("action_switch_flashlight"));
    }
  }
}
