/*
 * Prints each message as "name : message", sending info and debug to standard output and warn and
 * error to standard error.
 */
package org.welmevex.tools.modelbusexplorer.logging;

class ConsoleLogger implements Logger {

    private final String name;

    ConsoleLogger(String name) {
        super();
        this.name = name;
    }

    @Override
    public void info(String msg) {
        System.out.println(String.format("%s : %s", name, msg));
    }

    @Override
    public void debug(String msg) {
        System.out.println(String.format("%s : %s", name, msg));
    }

    @Override
    public void warn(String msg) {
        // Warn and error go to standard error, so they can be separated from normal output.
        System.err.println(String.format("%s : %s", name, msg));
    }

    @Override
    public void error(String msg) {
        System.err.println(String.format("%s : %s", name, msg));
    }
}
