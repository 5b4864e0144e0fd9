/*
 * Creates a JMS-backed RepositoryNotification on bundle start, using the notification location
 * from the locations utility, and registers it as an OSGi service. On stop it unregisters the
 * service first and only then closes its session and connection, so the registry no longer offers
 * the service while it is shut down.
 */
package org.welmevex.services.repository.notification.provider.cxf.impl;

import org.welmevex.core.lib.util.LocationsUtilFactory;
import org.welmevex.repositorynotification.RepositoryNotification;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {

    private ServiceRegistration<RepositoryNotification> registration;

    private SimpleRepositoryNotification service;

    public void start(BundleContext bundleContext) throws Exception {
        String notificationLocation = LocationsUtilFactory.getInstance().getLocationsUtil().getNotificationLocation();
        // If connecting throws JMSException, start fails before registerService runs, so nothing
        // is registered.
        service = new SimpleRepositoryNotification(notificationLocation);
        registration = bundleContext.registerService(RepositoryNotification.class, service, null);
    }

    public void stop(BundleContext bundleContext) throws Exception {
        if (registration != null) {
            registration.unregister();
        }

        if (service != null) {
            service.close();
            service = null;
        }
    }

}
