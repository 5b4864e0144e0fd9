/*
 * Registers the JAX-WS namespace singleton and a newly built distribution provider as OSGi
 * services when the bundle starts, with no service properties. It keeps both registrations so that
 * stop can withdraw them.
 */
package org.eclipse.ecf.provider.jaxws;

import org.eclipse.ecf.core.identity.Namespace;
import org.eclipse.ecf.remoteservice.provider.IRemoteServiceDistributionProvider;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

    private ServiceRegistration<Namespace> namespaceRegistration;
    private ServiceRegistration<IRemoteServiceDistributionProvider> distributionProviderRegistration;

    public void start(BundleContext context) throws Exception {
        namespaceRegistration = context.registerService(Namespace.class, JaxWsNamespace.getInstance(), null);
        distributionProviderRegistration = 
        		context.registerService(IRemoteServiceDistributionProvider.class, createDistributionProvider(), null);
    }

    private static JaxWsContainer.JaxWsDistributionProvider createDistributionProvider() {
		return new JaxWsContainer.JaxWsDistributionProvider();
	}

	/**
	 * The null checks let stop run after a start that failed partway. For example, if building the
	 * provider threw, only the namespace registration was stored.
	 */
	public void stop(BundleContext context) throws Exception {
        if (namespaceRegistration != null)
            namespaceRegistration.unregister();
        if (distributionProviderRegistration != null) {
        	distributionProviderRegistration.unregister();
        }
    }

}
