package org.welmevex.core.lib;

import javax.xml.ws.Service;

/**
 * The context class loader for calls into the JAX-WS runtime inside OSGi: the runtime and its
 * service files come from the loader of the JAX-WS API (the class path the framework offers), the
 * service interface and its types from the loader of the given bundle class.
 */
public class JaxWsContextClassLoader extends ClassLoader {

	/**
	 * Asked only for names the JAX-WS API loader cannot load itself.
	 */
	private final ClassLoader bundleClassLoader;

	public JaxWsContextClassLoader(Class<?> bundleClass) {
		// The parent is searched first, so the JAX-WS runtime, its service files and every class
		// it holds are always taken from the JAX-WS API loader, never from the bundle.
		super(Service.class.getClassLoader());
		this.bundleClassLoader = bundleClass.getClassLoader();
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		// Called only after the parent has failed, so bundle classes cannot shadow JAX-WS ones.
		return bundleClassLoader.loadClass(name);
	}
}
