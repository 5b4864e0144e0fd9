package org.welmevex.core.lib;

import org.welmevex.core.lib.types.Status;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.dosgi.repository.descriptor.Session;

/**
 * Services helper calling the repository web service imported by {@link WelmeVexCoreLib}.
 */
class ServicesHelper implements IServicesHelper {

	/**
	 * Goes through the shared proxy, so the first call may import the service, and the call runs
	 * with the JAX-WS context class loader.
	 */
	public Status getStatus(Session session, boolean includeServices) throws RepositoryAuthentificationException {
		return WelmeVexCoreLib.getRepositoryService().getStatus(session, includeServices);
	}
}
