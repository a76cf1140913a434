package app.runtime;

import app.stats.Analytics;

/**
 * Process-wide start step run by AppBootstrap right after Analytics gets its crash log URL:
 * uncaught exceptions are recorded through Analytics, then passed on to the previous handler.
 */
public class Initializer {
    private static boolean started;

    public static synchronized void start() {
        if (started) { return; }
        started = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try { Analytics.reportException(error); } catch (Throwable ignored) { }
            if (previous != null) { previous.uncaughtException(thread, error); }
        });
    }
}
