package org.welmevex.dosgi.repository.descriptor;

/**
 * Thrown when the revision does not exist.
 */
public class InvalidRevisionException extends Exception {

	/**
	 * Fixed at 1, so serialized instances stay readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	public InvalidRevisionException(String message) {
		super(message);
	}

}
