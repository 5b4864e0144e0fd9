/*
 * Registers, when the bundle starts, a server-side distribution provider named org.apache.cxf.ws
 * whose containers are built by Instantiator, and withdraws it when the bundle stops.
 */
package org.eclipse.ecf.provider.jaxws.cxfcompat;

import org.eclipse.ecf.remoteservice.provider.IRemoteServiceDistributionProvider;
import org.eclipse.ecf.remoteservice.provider.RemoteServiceDistributionProvider;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {

	public static final String CXF_DIST_PROVIDER_NAME = "org.apache.cxf.ws"; //$NON-NLS-1$

	/**
	 * Kept so that stop unregisters the same service that start registered.
	 */
	private ServiceRegistration<IRemoteServiceDistributionProvider> distributionProviderRegistration;

	public void start(BundleContext context) throws Exception {
		RemoteServiceDistributionProvider provider = new RemoteServiceDistributionProvider.Builder()
				.setName(CXF_DIST_PROVIDER_NAME).setServer(true)
				.setInstantiator(new Instantiator()).build();
		// Registered with null service properties, because the provider object itself carries the
		// name and the instantiator.
		distributionProviderRegistration = context.registerService(
				IRemoteServiceDistributionProvider.class, provider, null);
	}

	public void stop(BundleContext context) throws Exception {
		this.distributionProviderRegistration.unregister();
	}

}
