/*
 * In non-debug builds installs itself as the default uncaught-exception handler; on a crash it
 * reports the throwable, waits three seconds and exits the process with status 0.
 */
package app.session2;

import app.stats.AndroidVersion;
import app.stats.Analytics;

/**
 * Thread crash handler, will report the crash exception to Analytics.
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public static void install() {
		if (AndroidVersion.isDebug()) {
			return;
		}

		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		Analytics.reportException(e);

		try {
			Thread.sleep(3000);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		System.exit(0);
	}
}
