/*
 * Publishes one web service object under one or two addresses and tears them down again. activate
 * builds the service, then export makes a JAX-WS container per address and registers the service
 * in it. export also appends a status entry to a list the service holds, so the service's status
 * reports every address exported so far. deactivate unregisters all registrations before disposing
 * all containers.
 */
package org.welmevex.services.repository.server.ws;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.eclipse.ecf.core.IContainer;
import org.eclipse.ecf.provider.jaxws.JaxWsContainer;
import org.eclipse.ecf.remoteservice.IRemoteServiceContainerAdapter;
import org.eclipse.ecf.remoteservice.IRemoteServiceRegistration;
import org.welmevex.core.lib.IWelmeVexRepositoryService;
import org.welmevex.core.lib.JaxWsContextClassLoader;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;
import org.welmevex.core.lib.util.AbstractLocationsUtil;
import org.welmevex.core.lib.util.LocationsUtilFactory;
import org.welmevex.dosgi.repository.descriptor.ServiceStatus;
import org.welmevex.services.repository.server.IWelmeVexRepository;

/**
 * Exports the repository as the repository web service through the ECF JAX-WS provider, at the
 * configured repository location and, where configured, at the secure repository location. A
 * Declarative Services component: the repository service is bound before activation.
 */
public class RepositoryWebServiceExporter {

	private IWelmeVexRepository repository;

	/**
	 * Every container created, kept so deactivate can dispose it. Each is added before its
	 * registration, so one whose registration throws is still disposed.
	 */
	private final List<IContainer> containers = new ArrayList<IContainer>();

	private final List<IRemoteServiceRegistration> registrations = new ArrayList<IRemoteServiceRegistration>();

	public void setRepository(IWelmeVexRepository repository) {
		this.repository = repository;
	}

	public void activate() throws Exception {
		Date startupDate = new Date();
		List<ServiceStatus> services = new ArrayList<ServiceStatus>();
		String location = WelmeVexConfiguration.getLocation("repositoryLocation");
		// The service gets the external form of the plain location, while the container below is
		// keyed by the location as configured.
		WelmeVexRepositoryWebService service = new WelmeVexRepositoryWebService(repository,
				AbstractLocationsUtil.getExternalLocation(location), startupDate, services);
		export(service, "WelmeVex Repository", location, startupDate, services);
		String secureLocation = LocationsUtilFactory.getInstance().getLocationsUtil().getSecureRepositoryLocation();
		// Without a secure location only the plain export exists. Both exports share one service
		// object and one status list.
		if (secureLocation != null) {
			// the https publisher takes the configured keystore for the location as clients reach it
			export(service, "WelmeVex Secure Repository", AbstractLocationsUtil.getExternalLocation(secureLocation),
					startupDate, services);
		}
	}

	private void export(WelmeVexRepositoryWebService service, String name, String location, Date startupDate,
			List<ServiceStatus> services) throws Exception {
		IContainer container = new JaxWsContainer.Instantiator().createInstance(null,
				Collections.singletonMap("id", location));
		containers.add(container);
		// the JAX-WS runtime loads the service interface by name through the context class loader
		Thread thread = Thread.currentThread();
		ClassLoader contextClassLoader = thread.getContextClassLoader();
		// Replaced only around the registration and restored in finally, so a failing registration
		// does not leave this thread with the replaced loader.
		thread.setContextClassLoader(new JaxWsContextClassLoader(getClass()));
		try {
			registrations.add(((IRemoteServiceContainerAdapter) container).registerRemoteService(
					new String[] { IWelmeVexRepositoryService.class.getName() }, service, null));
		} finally {
			thread.setContextClassLoader(contextClassLoader);
		}
		ServiceStatus status = new ServiceStatus();
		status.setName(name);
		status.setLocation(AbstractLocationsUtil.getExternalLocation(location));
		status.setStartupDate(WelmeVexRepositoryWebService.toCalendar(startupDate));
		services.add(status);
	}

	/**
	 * Stops the registrations before disposing the containers. Both lists are cleared, so a later
	 * activate starts from empty lists.
	 */
	public void deactivate() {
		for (IRemoteServiceRegistration registration : registrations) {
			registration.unregister();
		}
		registrations.clear();
		for (IContainer container : containers) {
			container.dispose();
		}
		containers.clear();
	}
}
