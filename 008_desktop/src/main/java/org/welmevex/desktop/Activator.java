package org.welmevex.desktop;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.rap.rwt.application.ApplicationConfiguration;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * The activator class controls the plug-in life cycle. It registers the WelmeVex Manager as RAP
 * application, which RAP's OSGi integration starts on every HTTP service.
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "org.welmevex.desktop";

	// The shared instance
	private static Activator plugin;

	/**
	 * Kept so stop can withdraw the application again.
	 */
	private ServiceRegistration<ApplicationConfiguration> applicationRegistration;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// The shared instance is set before the application is registered, so code that RAP starts
		// can already use getDefault.
		applicationRegistration = context.registerService(ApplicationConfiguration.class,
				new WelmeVexManagerApplicationConfiguration(), null);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The application is withdrawn before the shared instance is cleared and before the
		// plug-in stops, so it never runs against a stopped plug-in.
		applicationRegistration.unregister();
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		// Null before start and after stop.
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in relative path
	 *
	 * @param path the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
