package org.welmevex.dosgi.repository.descriptor;

/**
 * Thrown when a value passed is not valid.
 */
public class InvalidValueException extends Exception {

	/**
	 * Fixed at 1, so serialized instances stay readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	public InvalidValueException(String message) {
		super(message);
	}

}
