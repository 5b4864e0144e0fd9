/*
 * Starts and stops the bundle's notification service under OSGi. On start it looks up the
 * notification location, builds a SimpleRepositoryChangeModelNotification connected to it, and
 * registers that object as a RepositoryChangeModelNotification service. On stop it unregisters the
 * service and then closes its JMS resources. getNotificationService returns null before start and
 * after stop.
 */
package org.welmevex.services.repository.changemodelnotification.provider.cxf.impl;

import org.welmevex.core.lib.util.LocationsUtilFactory;
import org.welmevex.repositorychangemodelnotification.RepositoryChangeModelNotification;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {

	// The plug-in ID
	public static final String PLUGIN_ID = "org.welmevex.services.repository.changemodelnotification.provider.cxf";

	private SimpleRepositoryChangeModelNotification notificationService;

	private ServiceRegistration<RepositoryChangeModelNotification> registration;

	// The shared instance
	private static Activator plugin;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext
	 * )
	 */
	public void start(BundleContext context) throws Exception {
		// Set first, so getDefault returns this activator even if a later step throws.
		Activator.plugin = this;

		final String notificationLocation = LocationsUtilFactory.getInstance().getLocationsUtil()
				.getNotificationLocation();

		// A JMSException from the constructor makes start fail, and nothing gets registered.
		SimpleRepositoryChangeModelNotification service = new SimpleRepositoryChangeModelNotification(
				notificationLocation);
		// Registered with no service properties. The handle is kept so stop can withdraw the
		// service.
		registration = context.registerService(RepositoryChangeModelNotification.class, service, null);

		this.notificationService = service;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop(BundleContext context) throws Exception {
		// Unregistering before close keeps new consumers from picking up a service whose session
		// is about to be closed.
		if (registration != null) {
			registration.unregister();
		}
		// Closes the connection and session the service holds, then drops the reference.
		if (notificationService != null) {
			notificationService.close();
			notificationService = null;
		}
	}

	public static Activator getDefault() {
		return Activator.plugin;
	}

	public RepositoryChangeModelNotification getNotificationService() {
		return notificationService;
	}

}
