// Another name for logging.core.Logger.
package logging.util;

public class Logger extends logging.core.Logger {
    private Logger() {
    }
}
