/*
 * Fallback publisher that calls Endpoint.publish with the given URI, shared as one lazily created
 * instance; getInstance uses no locking, so concurrent first calls may each create one.
 */
package org.eclipse.ecf.provider.jaxws.util.internal;

import javax.xml.ws.Endpoint;

import org.eclipse.ecf.provider.jaxws.util.EndpointPublisher;

public class DefaultPublisher implements EndpointPublisher {

	private static DefaultPublisher INSTANCE = null;

	@Override
	public void publish(final Endpoint endpoint, final String uri) {
		endpoint.publish(uri);
	}

	public static DefaultPublisher getInstance() {
		if (DefaultPublisher.INSTANCE == null) {
			DefaultPublisher.INSTANCE = new DefaultPublisher();
		}
		return DefaultPublisher.INSTANCE;
	}
}
