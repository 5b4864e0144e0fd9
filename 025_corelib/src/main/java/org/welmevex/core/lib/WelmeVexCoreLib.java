/*
 * Client entry point holding the shared helpers and one lazily created proxy to the remote
 * repository service. getRepositoryService resolves the configured repositoryLocation, imports the
 * service through an ECF JAX-WS container and wraps the imported port in a dynamic proxy. Every
 * call through that proxy goes to invoke, which swaps in the JAX-WS context class loader around
 * the call and restores the caller's loader afterwards. The service field is guarded by the class
 * lock, so concurrent first calls import only once.
 */
package org.welmevex.core.lib;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.eclipse.ecf.core.identity.ID;
import org.eclipse.ecf.provider.jaxws.JaxWsContainer;
import org.eclipse.ecf.remoteservice.IRemoteService;
import org.eclipse.ecf.remoteservice.IRemoteServiceContainerAdapter;
import org.eclipse.ecf.remoteservice.IRemoteServiceReference;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;
import org.welmevex.core.lib.util.AbstractLocationsUtil;
import org.welmevex.dosgi.repository.descriptor.RepositoryRuntimeException;

/**
 * Entry point of the client library. The helpers call the repository web service at the
 * configured repository location, imported through the ECF JAX-WS provider on first use.
 */
public class WelmeVexCoreLib {

	private static final IRepositoryHelper REPOSITORY_HELPER = new RepositoryHelper();

	private static final IServicesHelper SERVICES_HELPER = new ServicesHelper();

	private static final ClassLoader CONTEXT_CLASS_LOADER = new JaxWsContextClassLoader(WelmeVexCoreLib.class);

	private static IWelmeVexRepositoryService repositoryService;

	public static IRepositoryHelper getRepositoryHelper() {
		return REPOSITORY_HELPER;
	}

	public static IServicesHelper getServicesHelper() {
		return SERVICES_HELPER;
	}

	/**
	 * The proxy of the repository web service; a failed import is tried again on the next call.
	 * The import and each call run with the JAX-WS context class loader.
	 */
	static synchronized IWelmeVexRepositoryService getRepositoryService() {
		if (repositoryService == null) {
			Thread thread = Thread.currentThread();
			ClassLoader contextClassLoader = thread.getContextClassLoader();
			thread.setContextClassLoader(CONTEXT_CLASS_LOADER);
			try {
				final IWelmeVexRepositoryService port = importRepositoryService();
				// The wrapper is needed because the loader swap around it covers only the import;
				// each later method call must swap the loader again in invoke.
				repositoryService = (IWelmeVexRepositoryService) Proxy.newProxyInstance(
						IWelmeVexRepositoryService.class.getClassLoader(),
						new Class[] { IWelmeVexRepositoryService.class },
						(proxy, method, args) -> invoke(port, method, args));
			} finally {
				// Restores the caller's loader even when the import throws.
				thread.setContextClassLoader(contextClassLoader);
			}
		}
		return repositoryService;
	}

	private static Object invoke(IWelmeVexRepositoryService port, Method method, Object[] args) throws Throwable {
		Thread thread = Thread.currentThread();
		ClassLoader contextClassLoader = thread.getContextClassLoader();
		thread.setContextClassLoader(CONTEXT_CLASS_LOADER);
		try {
			return method.invoke(port, args);
		} catch (InvocationTargetException e) {
			// Unwraps the reflective wrapper so the caller sees the exception the port threw, such
			// as an authentication failure, not InvocationTargetException.
			throw e.getCause();
		} finally {
			thread.setContextClassLoader(contextClassLoader);
		}
	}

	private static IWelmeVexRepositoryService importRepositoryService() {
		try {
			String location = AbstractLocationsUtil.getExternalLocation(
					WelmeVexConfiguration.getLocation("repositoryLocation"));
			IRemoteServiceContainerAdapter container = (IRemoteServiceContainerAdapter) new JaxWsContainer.Instantiator()
					.createInstance(null, Collections.singletonMap("id", location));
			IRemoteServiceReference[] references = container.getRemoteServiceReferences((ID[]) null,
					IWelmeVexRepositoryService.class.getName(), null);
			// Only the first reference is used; an empty result fails here and, like every other
			// failure in this block, becomes a RepositoryRuntimeException.
			IRemoteService remoteService = container.getRemoteService(references[0]);
			return (IWelmeVexRepositoryService) remoteService.getProxy(
					IWelmeVexRepositoryService.class.getClassLoader(),
					new Class[] { IWelmeVexRepositoryService.class });
		} catch (Exception e) {
			// This includes a WelmeVexException from an unset or unreadable configuration.
			throw new RepositoryRuntimeException("Repository service not available: " + e.getMessage(), e);
		}
	}
}
