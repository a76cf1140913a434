/*
 * Dialog base that times each period from onStart to onStop and reports it to Analytics under the
 * subclass name.
 */
package app.session2;

import android.app.Activity;
import android.app.Dialog;

import app.stats.Analytics;

/**
 * Base dialog.
 * Will record dialog session duration.
 */
abstract public class BaseDialog extends Dialog {

	private long mSessionTime = 0;

	public BaseDialog(Activity context, int theme) {
		super(context, theme);
	}

	public BaseDialog(Activity context) {
		super(context);
	}

	@Override
	public void onStart() {
		super.onStart();
		mSessionTime = System.currentTimeMillis();
	}

	@Override
	public void onStop() {
		super.onStop();

		if (BaseDialog.class == getClass()) return;
		if (mSessionTime <= 0) return;
		long interval = System.currentTimeMillis() - mSessionTime;
		if (interval <= 0) return;

		// Cleared before reporting, so a repeated onStop without a new onStart records nothing.
		mSessionTime = 0;

		Analytics.recordDuration(getClass().getName(), interval);
		Analytics.flush();
	}
}
