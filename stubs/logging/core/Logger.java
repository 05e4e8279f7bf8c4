// Adapter for a debug logger (Logger.log) that hands each message on to timber.log.Timber.d.
package logging.core;

import timber.log.Timber;

public class Logger {
    protected Logger() {
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }
}
