/*
 * Hands out loggers by name, and each public getLogger call builds a new ConsoleLogger.
 */
package org.welmevex.tools.modelbusexplorer.logging;

public class LoggerFactory {

    public static Logger getLogger(final String name) {
        return new ConsoleLogger(name);
    }

    public static Logger getLogger(Class<?> clazz) {
        // Uses the fully qualified class name, so this factory's logger would be named
        // org.welmevex.tools.modelbusexplorer.logging.LoggerFactory.
        return getLogger(clazz.getName());
    }

    private static Logger getJavaLogger(final String name) {

        return new JavaLoggerWrapper(java.util.logging.Logger.getLogger(name));
    }

}
