package org.welmevex.tools.modelbusexplorer.logging;

public class LoggerFactory {

    /**
     * Every call builds a new ConsoleLogger; loggers are not cached or shared per name.
     */
    public static Logger getLogger(final String name) {

        Logger log = new ConsoleLogger(name);

        return log;
    }

    public static Logger getLogger(Class<?> clazz) {
        return getLogger(clazz.getName());
    }

    /**
     * Alternative wrapping java.util.logging; getLogger never calls it.
     */
    private static Logger getJavaLogger(final String name) {

        final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(name);
        return new JavaLoggerWrapper(logger);
    }

}
