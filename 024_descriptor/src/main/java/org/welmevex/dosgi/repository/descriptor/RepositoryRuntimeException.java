/*
 * Unchecked wrapper; RepositoryHelper.getLogEntries turns an InvalidValueException into this with
 * the two-argument constructor, keeping the cause.
 */
package org.welmevex.dosgi.repository.descriptor;

/**
 * An unexpected failure inside the repository.
 */
public class RepositoryRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public RepositoryRuntimeException(String message) {
		super(message);
	}

	public RepositoryRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

}
