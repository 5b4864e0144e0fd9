package org.welmevex.dosgi.repository.descriptor;

/**
 * Thrown when a model constraint is violated.
 */
public class ConstraintViolationException extends Exception {

	/**
	 * Fixed at 1, so serialized instances stay readable across compatible class changes.
	 */
	private static final long serialVersionUID = 1L;

	public ConstraintViolationException(String message) {
		super(message);
	}

}
