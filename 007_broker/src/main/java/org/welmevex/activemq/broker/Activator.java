/*
 * Runs an embedded message broker for the plugin's lifetime: start records the singleton, then
 * starts a broker at the notification location; stop clears the singleton and stops that broker.
 */
package org.welmevex.activemq.broker;

import org.eclipse.core.runtime.Plugin;
import org.welmevex.core.lib.util.LocationsUtilFactory;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {

	private WelmeVexMessageBroker messageBroker;
	public static final String PLUGIN_ID = "org.welmevex.activemq.broker";

	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		String notificationLocation = LocationsUtilFactory.getInstance()
				.getLocationsUtil().getNotificationLocation();
		messageBroker = new WelmeVexMessageBroker(notificationLocation);
		messageBroker.start();
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
		// messageBroker stays null if start threw before creating it, so this check avoids a
		// NullPointerException.
		if (messageBroker != null)
			messageBroker.stop();
	}

	public static Activator getDefault() {
		return plugin;
	}

}
