package org.welmevex.dosgi.repository.descriptor;

/**
 * Thrown when a model references what cannot be resolved.
 */
public class UnresolvedReferencesException extends Exception {

	/**
	 * Fixed at 1, so serialized instances stay readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	public UnresolvedReferencesException(String message) {
		super(message);
	}

}
