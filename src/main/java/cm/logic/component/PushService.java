package cm.logic.component;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.core2.AppContext;
import app.push.PushObserver;

/**
 * Service for handling push message from fcm server
 */
public class PushService extends FirebaseMessagingService {

	@Override
	public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
		// Every incoming message is passed to the shared PushObserver from AppContext.
		super.onMessageReceived(remoteMessage);
		PushObserver pushController = AppContext.get(PushObserver.class);
		pushController.onMessage(remoteMessage);

	}

	@Override
	public void onNewToken(@NonNull String s) {
		super.onNewToken(s);
		PushObserver pushController = AppContext.get(PushObserver.class);
		// A refreshed registration token is handed to the push observer through onLink.
		pushController.onLink(s);
	}
}
