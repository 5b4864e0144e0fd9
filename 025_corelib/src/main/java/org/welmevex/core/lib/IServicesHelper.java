package org.welmevex.core.lib;

import org.welmevex.core.lib.types.Status;
import org.welmevex.dosgi.repository.descriptor.RepositoryAuthentificationException;
import org.welmevex.dosgi.repository.descriptor.Session;

/**
 * Client access to the status of the WelmeVex server.
 */
public interface IServicesHelper {

	/**
	 * The server's location and startup date, with the services it published when includeServices
	 * is set.
	 */
	Status getStatus(Session session, boolean includeServices) throws RepositoryAuthentificationException;
}
