// Another name for logging.core.Logger; debug is its other name for log.
package util.log;

public class Logger extends logging.core.Logger {
    private Logger() {
    }

    public static void debug(String message, Object... args) {
        log(message, args);
    }
}
