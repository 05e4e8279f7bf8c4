// Another name for logging.core.Logger.
package log.util;

public class Logger extends logging.core.Logger {
    private Logger() {
    }
}
