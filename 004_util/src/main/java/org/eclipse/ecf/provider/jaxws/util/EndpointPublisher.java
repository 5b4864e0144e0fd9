package org.eclipse.ecf.provider.jaxws.util;

import javax.xml.ws.Endpoint;

/**
 * Implementations decide how and where an Endpoint becomes reachable; they are found as OSGi
 * services by Activator.
 */
public interface EndpointPublisher {

	/**
	 * publish the endpoint
	 *
	 * @param endpoint endpoint to publish
	 * @param uri      uri to publish on
	 */
	void publish(Endpoint endpoint, String uri);
}
