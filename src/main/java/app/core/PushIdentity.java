/*
 * Caches the Firebase installation id and messaging token in static fields and fills them
 * asynchronously. init starts both requests. Each success stores the value and copies it to
 * AndroidVersion. A new token also triggers PushObserver.subscribeTopics, which cannot subscribe
 * until that token is cached.
 */
package app.core;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import app.push.PushObserver;
import app.stats.AndroidVersion;
import app.task.CallbackUtils;
import app.task.MessageCallback;
import app.task.TaskExecutor;
import app.locator.ServiceLocator;
import app.core2.AppContext;

public class PushIdentity {
  public static String firebaseId;
  public static String pushToken;

  public static String getFirebaseId() {
    return firebaseId;
  }

  public static String setFirebaseId(String id) {
    return (firebaseId = id);
  }

  public static String getPushToken() {
    return pushToken;
  }

  public static String setPushToken(String token) {
    return (pushToken = token);
  }

  public static void fetchFirebaseId() {
    // A non-empty cached id skips the request entirely.
    if (!TextUtils.isEmpty(firebaseId)) { return; }

    TaskExecutor executor = ServiceLocator.getService(TaskExecutor.class);

    executor.attach(new MessageCallback() {
      @Override public void onStart() {
        try {
          FirebaseInstallations instance = FirebaseInstallations.getInstance();
          Task<String> task = instance.getId();
          // A task that has already succeeded is read directly. Otherwise the listener stores the
          // id when the task finishes, and a failed task stores nothing.
          if (task.isSuccessful()) {
            String id = task.getResult();
            setFirebaseId(id);
            AndroidVersion.putValue("firebase_id", getFirebaseId());
          } else {
            task.addOnCompleteListener(completedTask -> {
              if (completedTask.isSuccessful()) {
                String id = completedTask.getResult();
                setFirebaseId(id);
                AndroidVersion.putValue("firebase_id", getFirebaseId());
              }
            });
          }
        } catch (Exception ignored) {
        }
      }

      @Override public void onMessage(Message message) {
        // Messages are passed back through CallbackUtils.sendCallback together with this callback.
        CallbackUtils.sendCallback(this, message);
      }

      @Override public void onComplete() {
      }

    });
  }

  public static void initPushToken(Context context) {
    if (context == null) { return; }

    // A cached token returns early, so this path triggers subscribeTopics only while no token is
    // stored.
    if (!TextUtils.isEmpty(pushToken)) { return; }

    try {
      // FirebaseApp is initialized with the given context before FirebaseMessaging.getInstance,
      // which needs a default app to exist.
      FirebaseApp.initializeApp(context);
      FirebaseMessaging.getInstance().getToken()
              .addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                  if(task.isSuccessful()){
                    setPushToken(task.getResult());
                    AndroidVersion.putValue("firebase_push_token", getPushToken());
                    // This runs after the token is cached, so the token check in subscribeTopics
                    // can pass. Any failure before this point leaves the token empty.
                    AppContext.get(PushObserver.class).subscribeTopics();
                  }
                }
              });
    } catch (Exception e) {}
  }

  /**
   * Returns the same field as getPushToken.
   */
  public static String getCachedPushToken() {
    return pushToken;
  }

  /**
   * A null context skips both requests.
   */
  public static void init(Context context) {
    if (context == null) { return; }

    fetchFirebaseId();
    initPushToken(context);
  }
}
