/*
 * Receives the links and incoming messages that PushTopicManager relays to its listeners.
 */
package app.push;

import com.google.firebase.messaging.RemoteMessage;

public interface PushListener {

  void onLink(String link);

  void onMessage(RemoteMessage message);
}
