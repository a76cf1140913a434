/*
 * Subscribes the device to one timezone-tagged Firebase topic and unsubscribes it from the other
 * listed topics. setJson stores the topics and then calls subscribeTopics, which PushIdentity also
 * calls once a token is cached. Because each call needs both the topics and the token, the later
 * of the two does the work. Each request reports its start and its completion to Analytics.
 * handleIntent keeps the extras that getLink reads.
 */
package app.push.topic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cm.base.base.im.CMObserver;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import app.core.PushIdentity;
import app.push.PushListener;
import app.push.PushObserver;
import app.stats.AndroidVersion;
import app.stats.Analytics;
import app.stats.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PushTopicManager extends CMObserver<PushListener> implements PushObserver {
  /**
   * Null until setJson runs, which replaces it with a new list each time.
   */
  public List<String> topics = null;
  public String mainTopic = null;
  public Bundle extras = null;

  public static void deliverMessage(RemoteMessage message, PushListener listener) {
    listener.onMessage(message);
  }

  public static void deliverLink(String link, PushListener listener) {
    listener.onLink(link);
  }

  /**
   * Appends the UTC offset hours to a topic. For the zone name "GMT+05:30" and topic "news", the
   * groups are "+" and "05", giving "news_p05". "GMT-08:00" gives "news_m08". Minutes are dropped,
   * and a name with no such offset returns null.
   */
  public final String buildTimezoneTopic(String topic) {
    if (TextUtils.isEmpty(topic)) { return null; }

    String timezone = AndroidVersion.getTimeZoneName();
    Pattern pattern = Pattern.compile("[A-Za-z]+([+-])([0-9]{2}):[0-9]{2}");
    Matcher matcher = pattern.matcher(timezone);

    if (matcher.find()) {
      String prefix = matcher.group(1);
      String suffix = matcher.group(2);

      if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(suffix)) {
        if (prefix.equalsIgnoreCase("+")) {
          return topic + "_p" + suffix;
        } else if (prefix.equalsIgnoreCase("-")) {
          return topic + "_m" + suffix;
        }
      }
    }
    // A null result makes subscribeTopic and unsubscribeTopic return without sending any request.
    return null;
  }

  /**
   * One analytics event is sent before the request and a second records whether it succeeded.
   * unsubscribeTopic follows the same pattern.
   */
  public final void subscribeTopic(String topic) {
    if (TextUtils.isEmpty(topic)) { return; }
    // Push topic subscribe.
    {
      JSONObject json = new JSONObject();
      JsonUtils.put(json, "topic", topic);
      Analytics.report("push", "subscribe", json);
    }
    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
    // Subscribe to the topic.
    messaging.subscribeToTopic(topic)
        .addOnCompleteListener(new OnCompleteListener<Void>() {
          @Override
          public void onComplete(@NonNull Task<Void> task) {
            // Push topic subscribe complete.
            JSONObject json = new JSONObject();
            JsonUtils.put(json, "success", task.isSuccessful());
            JsonUtils.put(json, "topic", topic);
            Analytics.report("push", "subscribe_complete", json);
          }
        });
  }

  public final void unsubscribeTopic(String topic) {
    if (TextUtils.isEmpty(topic)) { return; }
    // Push topic unsubscribe.
    {
      JSONObject json = new JSONObject();
      JsonUtils.put(json, "topic", topic);
      Analytics.report("push", "unsubscribe", json);
    }
    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
    // Unsubscribe from the topic.
    messaging.unsubscribeFromTopic(topic)
        .addOnCompleteListener(new OnCompleteListener<Void>() {
          @Override
          public void onComplete(@NonNull Task<Void> task) {
            // Push topic unsubscribe complete.
            JSONObject json = new JSONObject();
            JsonUtils.put(json, "success", task.isSuccessful());
            JsonUtils.put(json, "topic", topic);
            Analytics.report("push", "unsubscribe_complete", json);
          }
        });
  }

  @Override public void setJson(JSONObject json) {
    if (json == null) { return; }
    {
      // topics gets a new list even when the key is absent. A missing "topic" leaves mainTopic
      // empty, so subscribeTopics returns false.
      JsonUtils.readList(json, "topic_list", this.topics = new ArrayList<>(), String.class, null, 0);
      this.mainTopic = JsonUtils.getString(json, "topic", "");
    }
    subscribeTopics();
  }

  @Override public JSONObject getJson() {
    return null;
  }

  /**
   * Passes notifyAsync a lambda that calls deliverLink with the listener it receives. onMessage
   * does the same with deliverMessage.
   */
  @Override public void onLink(String link) {
    notifyAsync(listener -> PushTopicManager.deliverLink(link, listener));
  }

  @Override public void onMessage(RemoteMessage message) {
    notifyAsync(listener -> PushTopicManager.deliverMessage(message, listener));
  }

  @Override public String getLink() {
    if (extras == null) { return null; }
    return extras.getString("link");
  }

  // --------------------------------------------------
  // Topic management.
  // --------------------------------------------------

  @Override public boolean subscribeTopics() {

    // Returns false, with no Firebase call, until both the settings and a cached push token exist.
    if ((topics == null) || TextUtils.isEmpty(mainTopic)) { return false; }

    String pushToken = PushIdentity.getCachedPushToken();

    if (TextUtils.isEmpty(pushToken)) { return false; }

    // Unsubscribe from disabled topics.
    for (int i = 0; i < topics.size(); i++) {
      String topic = topics.get(i);
      if (TextUtils.isEmpty(topic)) { continue; }
      // The main topic is skipped case-insensitively, so its own variant is never unsubscribed.
      // Empty entries are skipped too.
      if (topic.equalsIgnoreCase(mainTopic)) { continue; }
      String timezoneTopic = buildTimezoneTopic(topic);
      // Only the timezone variant is unsubscribed, for example "sports_p05", never the bare topic
      // name.
      unsubscribeTopic(timezoneTopic);
    }

    // Subscribe to the enabled topic.
    if (!TextUtils.isEmpty(mainTopic)) {
      String timezoneTopic = buildTimezoneTopic(mainTopic);
      subscribeTopic(timezoneTopic);
    }
    // Returns true once the requests are issued, even if a variant came out null and nothing was
    // sent.
    return true;
  }

  @Override public void handleIntent(Intent intent) {
    if (intent == null) { return; }
    // An intent with no extras resets extras to null, which clears any earlier link.
    extras = intent.getExtras();
  }
}
