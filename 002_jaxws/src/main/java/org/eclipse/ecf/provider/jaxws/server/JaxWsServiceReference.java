/*
 * Exposes an ECF remote service reference whose values are looked up on the wrapped
 * JaxWsRemoteService each time they are asked for, so later changes to that registration show
 * through.
 */
package org.eclipse.ecf.provider.jaxws.server;

import org.eclipse.ecf.core.identity.ID;
import org.eclipse.ecf.remoteservice.IRemoteServiceID;
import org.eclipse.ecf.remoteservice.IRemoteServiceReference;

/**
 * The reference of a {@link JaxWsRemoteService}; every value is read from the registration it wraps.
 */
public class JaxWsServiceReference implements IRemoteServiceReference {

	private final JaxWsRemoteService registration;

	public JaxWsServiceReference(JaxWsRemoteService registration) {
		this.registration = registration;
	}

	@Override
	public IRemoteServiceID getID() {
		return registration.getID();
	}

	@Override
	public ID getContainerID() {
		return registration.getContainerID();
	}

	@Override
	public Object getProperty(String key) {
		return registration.getProperty(key);
	}

	@Override
	public String[] getPropertyKeys() {
		return registration.getPropertyKeys();
	}

	/**
	 * A reference counts as active exactly while its registration reports that it is published.
	 */
	@Override
	public boolean isActive() {
		return registration.isPublished();
	}
}
