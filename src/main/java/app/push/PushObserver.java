/*
 * Push service contract covering topic subscription driven by JSON settings, intent handling that
 * feeds getLink, and relaying of links and messages to PushListener.
 */
package app.push;

import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import app.task.JsonPayload;
import app.services2.BaseCallback;
import app.services2.BaseResult;

public interface PushObserver
    extends BaseCallback, JsonPayload, BaseResult<PushListener> {

  boolean subscribeTopics();

  void handleIntent(Intent intent);

  void onLink(String link);

  void onMessage(RemoteMessage message);

  String getLink();
}
