package cm.logic.component;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.stats.Analytics;
import app.core2.AppContext;
import app.settings.SettingsListener;
import app.settings.SettingsObserver;
import app.push.PushObserver;
import app.session.SessionObserver;
import conversion.callback.ConversionController;

/**
 * Base splash activity class with ad support.
 */
public abstract class CMSplashActivity extends CMActivity {
	public static final String VALUE_STRING_START_TYPE_ICON = "icon";
	public static final String VALUE_STRING_START_TYPE_NOTIFICATION = "notification";

	private SettingsObserver mIInitMgr = null;
	private SettingsListener mIInitMgrListener = null;

	/**
	 * Handling the intent fills the push link; an empty link means a launch from the icon,
	 * otherwise from a notification.
	 */
	public String getStartType() {
		PushObserver pushObserver = AppContext.get(PushObserver.class);
		pushObserver.handleIntent(this.getIntent());
		return TextUtils.isEmpty(pushObserver.getLink()) ? VALUE_STRING_START_TYPE_ICON : VALUE_STRING_START_TYPE_NOTIFICATION;
	}

	public boolean isInitConfigLoading() {
		// The sub-flags count as loading only while the settings manager is locked.
		return isInitLoading() && mIInitMgr.isDirty();
	}

	public boolean isInitConversionLoading() {
		return isInitLoading() && mIInitMgr.isPending();
	}

	public boolean isInitLoading() {
		// Valid only after onCreate assigns mIInitMgr; earlier calls throw NullPointerException.
		return mIInitMgr.isLocked();
	}

	public boolean isInitMediationLoading() {
		return isInitLoading() && mIInitMgr.isVisible();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Analytics.track(getStartType());
		Analytics.logEvent("splash", "create", null);

		ConversionController conversionCtrl = AppContext.get(ConversionController.class);
		conversionCtrl.startTracking(this);
		final SessionObserver mSessionController = AppContext.get(SessionObserver.class);
		// Session state is updated only when conversion tracking has already completed.
		if (conversionCtrl.isConversionComplete()) {
			mSessionController.updateState(false);
		}

		mIInitMgr = AppContext.get(SettingsObserver.class);
		// While settings are locked or the flag is on, the ad request waits for the settings load
		// callback.
		if (mIInitMgr.isLocked() || mIInitMgr.isFlagOn()) {
			//wait
			mIInitMgrListener = new SettingsListener() {

				@Override
				public void onSettingsLoaded() {
					// The listener removes itself first so a later load does not request another
					// ad.
					mIInitMgr.removeListener(mIInitMgrListener);
					requestAd();
					// onInitComplete runs only on this delayed path, never when requestAd runs
					// immediately.
					onInitComplete();
				}

				@Override
				public void onSettingsChanged(boolean success, boolean allUpdated) {

				}
			};
			mIInitMgr.addListener(mIInitMgrListener);
		} else {
			requestAd();
		}
	}

	@Override
	public void onDestroy() {
		if (mIInitMgr != null && mIInitMgrListener != null) {
			mIInitMgr.removeListener(mIInitMgrListener);
			mIInitMgrListener = null;
		}
		super.onDestroy();
	}

	public abstract void onInitComplete();

	public abstract void requestAd();

}
