package app.runtime;

import app.session2.CrashHandler;

/**
 * Process-wide start step run by AppBootstrap right after Analytics gets its crash log URL: it
 * installs the app's CrashHandler, which writes uncaught exceptions to the crash log through
 * Analytics (release builds only; debuggable builds keep the platform's handler).
 */
public class Initializer {
    private static boolean started;

    public static synchronized void start() {
        // Repeated calls return at once, so CrashHandler is installed only once per process.
        if (started) { return; }
        started = true;
        CrashHandler.install();
    }
}
