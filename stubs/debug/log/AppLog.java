// Adapter for a debug logger (AppLog.d) that hands each message on to timber.log.Timber.d.
package debug.log;

import timber.log.Timber;

public final class AppLog {
    private AppLog() {
    }

    public static void d(String message) {
        Timber.d(message);
    }
}
