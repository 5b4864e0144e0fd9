/*
 * Wraps a JAX-WS endpoint as an ECF remote service client. The constructor fixes the endpoint
 * address from the params or the container ID name. getProxy then returns a reference for the
 * first @WebService interface, while generic IRemoteCall calls are always refused.
 */
package org.eclipse.ecf.provider.jaxws.client;

import javax.jws.WebService;

import org.eclipse.ecf.core.util.ECFException;
import org.eclipse.ecf.provider.jaxws.util.ClientUtil;
import org.eclipse.ecf.provider.jaxws.util.JaxWsParams;
import org.eclipse.ecf.provider.jaxws.util.UriUtil;
import org.eclipse.ecf.remoteservice.IRemoteCall;
import org.eclipse.ecf.remoteservice.client.AbstractClientContainer;
import org.eclipse.ecf.remoteservice.client.AbstractClientService;
import org.eclipse.ecf.remoteservice.client.IRemoteCallable;
import org.eclipse.ecf.remoteservice.client.RemoteServiceClientRegistration;

public class JaxWsClientService extends AbstractClientService {

	private final JaxWsParams params;

	public JaxWsClientService(AbstractClientContainer abstractClientContainer, RemoteServiceClientRegistration registration,
			JaxWsParams params) {
		super(abstractClientContainer, registration);
		// The address is written to this service's own clone rather than to the params object
		// passed in.
		this.params = params.clone();

		String urlStr = UriUtil.getPublishUri(this.params, abstractClientContainer.getID().getName());
		this.params.setAddress(urlStr);
	}

	@Override
	public Object getProxy(ClassLoader cl, Class[] interfaces) throws ECFException {
		// An empty interface array is rejected before any annotation lookup.
		if (interfaces.length == 0) {
			throw new IllegalArgumentException();
		}

		Class<?> interfaceClass = getEndpointInterface(interfaces);
		return ClientUtil.getEndpointReference(interfaceClass, params);
	}

	// Returns the first interface annotated with @WebService, or null if none is
	private Class<?> getEndpointInterface(Class<?>[] interfaces) {
		for (Class<?> clazz : interfaces) {
			if (clazz.getAnnotation(WebService.class) != null) {
				return clazz;
			}
		}
		return null;
	}

	@Override
	protected Object invokeRemoteCall(IRemoteCall call, IRemoteCallable callable) throws ECFException {
		throw new UnsupportedOperationException("Calling JAX-WS Services via IRemoteCallable is not possible, since the concept is too coarse grained");
	}
}
