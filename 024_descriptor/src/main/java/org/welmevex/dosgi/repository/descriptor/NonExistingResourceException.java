package org.welmevex.dosgi.repository.descriptor;

/**
 * Thrown when the resource does not exist.
 */
public class NonExistingResourceException extends Exception {

	/**
	 * Fixed at 1, so serialized instances stay readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	public NonExistingResourceException(String message) {
		super(message);
	}

}
