/*
 * Signals an incomplete or unusable repository configuration. It is a subclass of the general
 * repository exception, so handlers that catch that type also catch this one.
 */
package org.welmevex.repository.external.api;

public class ExternalRepositoryConfigurationException extends
		ExternalRepositoryException {

	private static final long serialVersionUID = -7569299557067736959L;

	public ExternalRepositoryConfigurationException() {
		super();

	}

	public ExternalRepositoryConfigurationException(String message) {
		super(message);

	}

	public ExternalRepositoryConfigurationException(Throwable cause) {
		super(cause);

	}

	public ExternalRepositoryConfigurationException(String message,
			Throwable cause) {
		super(message, cause);

	}

}
