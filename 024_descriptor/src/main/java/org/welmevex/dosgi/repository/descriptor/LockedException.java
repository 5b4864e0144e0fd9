package org.welmevex.dosgi.repository.descriptor;

/**
 * Thrown when the resource is locked.
 */
public class LockedException extends Exception {

	/**
	 * Fixed at 1, so serialized instances stay readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	public LockedException(String message) {
		super(message);
	}

}
