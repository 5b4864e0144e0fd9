package org.welmevex.dosgi.repository.descriptor;

/**
 * Thrown when the session's user is not known or may not do this.
 */
public class RepositoryAuthentificationException extends Exception {

	/**
	 * Fixed at 1, so serialized instances stay readable across compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	public RepositoryAuthentificationException(String message) {
		super(message);
	}

}
