package app.logging;

/**
 * Another name for logging.core.Logger.
 */
public class Logger extends logging.core.Logger {
    /**
     * Private constructor: no code outside this class can create an instance.
     */
    private Logger() {
    }
}
