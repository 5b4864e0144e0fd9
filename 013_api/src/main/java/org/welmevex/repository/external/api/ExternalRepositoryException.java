/*
 * Checked base exception for repository operations; each constructor passes its message and cause
 * straight to Exception.
 */
package org.welmevex.repository.external.api;

public class ExternalRepositoryException extends Exception {

	private static final long serialVersionUID = -4191135140046688720L;

	public ExternalRepositoryException() {
		super();

	}

	public ExternalRepositoryException(String message) {
		super(message);

	}

	public ExternalRepositoryException(Throwable cause) {
		super(cause);

	}

	public ExternalRepositoryException(String message, Throwable cause) {
		super(message, cause);

	}

}
