/*
 * Publishes a service object as a JAX-WS endpoint and exposes it to ECF as a remote service
 * registration. The constructor resolves the publish address the way the client side does: the
 * params address, or else the container ID name. It then builds a cached thread pool and hands the
 * service, params and pool to ServerUtil to create the endpoint. Properties live in a replaceable
 * Dictionary read by getProperty and getPropertyKeys. unregister stops the endpoint and then shuts
 * the pool down.
 */
package org.eclipse.ecf.provider.jaxws.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.ws.Endpoint;

import org.eclipse.ecf.core.identity.ID;
import org.eclipse.ecf.provider.jaxws.util.JaxWsParams;
import org.eclipse.ecf.provider.jaxws.util.ServerUtil;
import org.eclipse.ecf.provider.jaxws.util.UriUtil;
import org.eclipse.ecf.remoteservice.IRemoteServiceID;
import org.eclipse.ecf.remoteservice.IRemoteServiceReference;
import org.eclipse.ecf.remoteservice.IRemoteServiceRegistration;

public class JaxWsRemoteService implements IRemoteServiceRegistration {

	private final ExecutorService pool;
	private final Endpoint endpoint;

	/**
	 * Not final because setProperties replaces it; null is treated as having no properties.
	 */
	private Dictionary<?, ?> properties;

	private final ID containerID;
	private final IRemoteServiceID serviceID;
	private final IRemoteServiceReference serviceReference;

	public JaxWsRemoteService(String[] clazzes, Object service, JaxWsParams params, Dictionary properties, ID containerID, IRemoteServiceID serviceID) {
		this.properties = properties;
		this.containerID = containerID;
		this.serviceID = serviceID;
		this.serviceReference = new JaxWsServiceReference(this);

		// The address is set on the clone, leaving the caller's params untouched.
		JaxWsParams effectiveParams = params.clone();
		String uri = UriUtil.getPublishUri(params, containerID.getName());
		effectiveParams.setAddress(uri);

		// Cached pool creates threads on demand and reuses idle ones; it is handed to the endpoint
		// and shut down in unregister.
		this.pool = Executors.newCachedThreadPool();
		this.endpoint = ServerUtil.createEndpoint(service, effectiveParams, pool);
	}

	@Override
	public IRemoteServiceID getID() {
		return serviceID;
	}

	@Override
	public ID getContainerID() {
		return containerID;
	}

	@Override
	public IRemoteServiceReference getReference() {
		return serviceReference;
	}

	@Override
	public void setProperties(Dictionary properties) {
		this.properties = properties;
	}

	@Override
	public Object getProperty(String key) {
		return properties == null ? null : properties.get(key);
	}

	@Override
	public String[] getPropertyKeys() {
		if (properties == null) {
			return new String[0];
		}
		Enumeration<?> keys = properties.keys();
		// Dictionary keys need not be Strings, so non-String keys are dropped, e.g. keys {"a", 7}
		// yield ["a"].
		return keepStrings(Collections.list(keys)).toArray(
				new String[0]);
	}

	private ArrayList<String> keepStrings(ArrayList<?> list) {
		for (Iterator<?> i = list.iterator(); i.hasNext();) {
			// Removes through the iterator, so the list can be changed during the loop without a
			// ConcurrentModificationException.
			if (!(i.next() instanceof String))
				i.remove();
		}
		@SuppressWarnings("unchecked")
		final ArrayList<String> result = (ArrayList<String>) list;
		return result;
	}

	boolean isPublished() {
		return endpoint.isPublished();
	}

	@Override
	public void unregister() {
		// The endpoint stops first, then its executor; shutdown lets already submitted tasks
		// finish but accepts no new ones.
		endpoint.stop();
		pool.shutdown();
	}
}
