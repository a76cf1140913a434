// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, not served
// here): nothing arrives from a server; a message reaches the app's service (the one the manifest
// declares with the MESSAGING_EVENT action) when it is started with that action, or through deliver().
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;

public class FirebaseMessagingService extends Service {
    public static final String ACTION = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION.equals(intent.getAction())) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Hands the message to the app's messaging service on the calling thread. Returns false when
     * the manifest declares none.
     */
    public static boolean deliver(Context context, RemoteMessage message) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) return false;
        try {
            FirebaseMessagingService service = (FirebaseMessagingService)
                    Class.forName(services.get(0).serviceInfo.name).getDeclaredConstructor().newInstance();
            service.attachBaseContext(context.getApplicationContext());
            service.onMessageReceived(message);
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
