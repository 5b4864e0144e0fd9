/*
 * Supplies the EndpointPublisher used to publish endpoints, preferring one registered as an OSGi
 * service and falling back to the shared DefaultPublisher. start sets the static instance and
 * opens the tracker, and stop clears it, so lookups made outside the bundle's active period go
 * straight to the fallback.
 */
package org.eclipse.ecf.provider.jaxws.util;

import org.eclipse.ecf.provider.jaxws.util.internal.DefaultPublisher;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

	private static Activator INSTANCE = null;

	private ServiceTracker<EndpointPublisher, EndpointPublisher> tracker;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void start(final BundleContext context) throws Exception {
		INSTANCE = this;
		this.tracker = new ServiceTracker(context, EndpointPublisher.class, null);
		this.tracker.open();
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		INSTANCE = null;
		this.tracker.close();
	}

	static EndpointPublisher getEndpointPublisher() {
		if (Activator.INSTANCE == null) {
			return DefaultPublisher.getInstance();
		} else {
			// getService returns null when no publisher service is registered, which is why the
			// default is substituted below.
			EndpointPublisher result = Activator.INSTANCE.tracker.getService();
			if (result == null) {
				result = DefaultPublisher.getInstance();
			}
			return result;
		}
	}
}
