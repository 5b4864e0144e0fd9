package org.welmevex.tools.modelbusexplorer.logging;

/**
 * Logger passing each message on to a java.util.logging logger; debug maps to FINE, warn to
 * WARNING and error to SEVERE.
 */
class JavaLoggerWrapper implements Logger {

    private final java.util.logging.Logger logger;

    JavaLoggerWrapper(java.util.logging.Logger logger) {
        super();
        this.logger = logger;
    }

    @Override
    public void info(String msg) {
        logger.info(msg);
    }

    @Override
    public void debug(String msg) {
        // FINE is below INFO, the default level of java.util.logging, so debug messages are
        // dropped unless the logger and its handlers are set to FINE or lower.
        logger.fine(msg);
    }

    @Override
    public void warn(String msg) {
        logger.warning(msg);
    }

    @Override
    public void error(String msg) {
        logger.severe(msg);
    }
}
