package org.welmevex.jaxws.interaction;

import java.util.UUID;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;
import org.welmevex.dosgi.repository.descriptor.Property;
import org.welmevex.dosgi.repository.descriptor.Session;

import config.LocationProperty;

/**
 * The activator of the interaction bundle. It holds the repository session of the handlers, made
 * from the username and password properties of the configured repository location.
 */
public class Activator implements BundleActivator {

	private static Activator instance;

	private Session session;

	public static Activator getInstance() {
		return instance;
	}

	public void start(BundleContext context) throws Exception {
		session = new Session();
		session.setId(UUID.randomUUID().toString());
		// A missing location property still adds its key with a null value, so the session always
		// carries both keys.
		for (String key : new String[] { "username", "password" }) {
			LocationProperty locationProperty = WelmeVexConfiguration.getLocationProperty("repositoryLocation", key);
			Property property = new Property();
			property.setKey(key);
			property.setValue(locationProperty == null ? null : locationProperty.getValue());
			session.getProperties().add(property);
		}
		// Set last, so getInstance stays null until the session is complete.
		instance = this;
	}

	public void stop(BundleContext context) throws Exception {
		// Only the static reference is cleared; the session stays on this object.
		instance = null;
	}

	public Session getSession() {
		return session;
	}
}
