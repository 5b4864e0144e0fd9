/*
 * Four leveled message methods that callers log through without knowing where output goes.
 */
package org.welmevex.tools.modelbusexplorer.logging;

public interface Logger {

    void info(final String msg);

    void debug(final String msg);

    void warn(final String msg);

    void error(final String msg);

}
