package org.welmevex.core.lib.configuration;

/**
 * Thrown when the WelmeVex configuration cannot be read or lacks what is asked for.
 */
public class WelmeVexException extends Exception {

	/**
	 * Checked, so callers must handle or declare configuration failures.
	 */
	private static final long serialVersionUID = 1L;

	public WelmeVexException(String message) {
		super(message);
	}

	/**
	 * Keeps the cause, for example the EMF load error behind an unreadable file.
	 */
	public WelmeVexException(String message, Throwable cause) {
		super(message, cause);
	}

}
