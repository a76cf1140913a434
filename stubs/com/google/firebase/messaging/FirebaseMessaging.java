// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging, not served here):
// the token and the topic subscriptions are kept on the device in SharedPreferences
// "firebase_messaging" (keys "token" and "topics"); nothing is sent anywhere.
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private final SharedPreferences prefs;

    private FirebaseMessaging(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("firebase_messaging", 0));
    }

    /** "installation id:random", made once and kept. */
    public synchronized Task<String> getToken() {
        String token = prefs.getString("token", null);
        if (token == null) {
            token = FirebaseInstallations.getInstance().getId().getResult() + ":" + UUID.randomUUID();
            // No onNewToken reaches the service, unlike the real client.
            prefs.edit().putString("token", token).apply();
        }
        return new Task<>(token, null);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return updateTopic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return updateTopic(topic, false);
    }

    /** Topic names must match [a-zA-Z0-9-_.~%]{1,900}, as the real service requires. */
    private synchronized Task<Void> updateTopic(String topic, boolean subscribe) {
        // A "/topics/" prefix fails here; the real client strips it.
        if (TextUtils.isEmpty(topic) || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return new Task<>(null, new IllegalArgumentException("Invalid topic name: " + topic));
        }
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<>()));
        if (subscribe) topics.add(topic); else topics.remove(topic);
        prefs.edit().putStringSet("topics", topics).apply();
        return new Task<>(null, null);
    }
}
