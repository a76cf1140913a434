/*
 * Activity base that logs a session event on each creation and reports the time from onStart to
 * onStop to Analytics under the subclass name.
 */
package app.session2;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.stats.Analytics;

abstract public class SessionActivity extends Activity {

	public long sessionStartTime = 0;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Analytics.recordEvent("session");
	}

	@Override
	public void onStart() {
		super.onStart();

		sessionStartTime = System.currentTimeMillis();
	}

	@Override
	public void onStop() {
		super.onStop();

		if (SessionActivity.class == getClass()) return;
		if (sessionStartTime <= 0) return;
		long interval = System.currentTimeMillis() - sessionStartTime;
		if (interval <= 0) return;

		// Zeroed before reporting so a stop without a new start is ignored; e.g. a start at 1000
		// ms and a stop at 4500 ms records 3500.
		sessionStartTime = 0;

		Analytics.recordDuration(getClass().getName(), interval);
		Analytics.flush();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
