package app.pull.notification;

import android.os.Bundle;

import app.services2.BaseCallback;
import pull.scene.PullType;

/**
 * Posts and removes the pull notification of a scene.
 */
public interface NotificationSceneHandler extends BaseCallback {

    /**
     * Posts the scene's notification when its scene is on and due (a "repeat_timer" trigger skips
     * the interval); extras (e.g. key_package) travel with its click and exit intents. Returns
     * whether it was posted.
     */
    boolean showNotification(PullType type, String trigger, Bundle extras);

    void cancelNotification(PullType type);
}
