package org.welmevex.core.lib.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.welmevex.core.lib.configuration.WelmeVexException;

/**
 * Gives the configured locations of the WelmeVex services.
 */
public abstract class AbstractLocationsUtil {

	/**
	 * The leading "//" limits a match to a host that follows the scheme.
	 */
	private static final String WILDCARD_HOST = "//0.0.0.0";

	/**
	 * The JMS broker the notifications are sent on.
	 */
	public abstract String getNotificationLocation() throws WelmeVexException;

	/**
	 * The git repository folder, a file: URI.
	 */
	public abstract String getGitLocation() throws WelmeVexException;

	/**
	 * The https location of the repository service, or null when none is configured.
	 */
	public abstract String getSecureRepositoryLocation();

	/**
	 * Returns the location as a client reaches it: a wildcard host (0.0.0.0) becomes the local
	 * host name; anything else, and null, is returned unchanged.
	 */
	public static String getExternalLocation(String location) {
		if (location == null) {
			return null;
		}
		int index = location.indexOf(WILDCARD_HOST);
		int end = index + WILDCARD_HOST.length();
		if (index < 0 || (end < location.length() && ":/?".indexOf(location.charAt(end)) < 0)) {
			return location;
		}
		String hostName;
		try {
			hostName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			// Used when the local host name cannot be resolved.
			hostName = "localhost";
		}
		return location.substring(0, index) + "//" + hostName + location.substring(end);
	}

}
