/*
 * Resolves the notification, git and secure repository locations by name from the WelmeVex
 * configuration.
 */
package org.welmevex.core.lib.util;

import java.io.File;

import org.welmevex.core.lib.configuration.WelmeVexConfiguration;
import org.welmevex.core.lib.configuration.WelmeVexException;

/**
 * Reads the locations from the WelmeVex configuration.
 */
class LocationsUtil extends AbstractLocationsUtil {

	static final String NOTIFICATION_LOCATION = "notificationLocation";

	static final String GIT_REPOSITORY_LOCATION = "gitRepositoryLocation";

	static final String SECURE_REPOSITORY_LOCATION = "secureRepositoryLocation";

	@Override
	public String getNotificationLocation() throws WelmeVexException {
		return WelmeVexConfiguration.getLocation(NOTIFICATION_LOCATION);
	}

	@Override
	public String getGitLocation() throws WelmeVexException {
		String location = WelmeVexConfiguration.getLocation(GIT_REPOSITORY_LOCATION);
		// a relative file: location lies in the configuration directory
		if (location != null && location.startsWith("file:") && !location.startsWith("file:/")) {
			// Example: file:repo/git with the configuration at /etc/wv/welmevex.config becomes
			// file:/etc/wv/repo/git, with a trailing slash when that folder exists.
			return new File(WelmeVexConfiguration.getAbsoluteConfigFilePath(location.substring(5))).toURI().toString();
		}
		return location;
	}

	@Override
	public String getSecureRepositoryLocation() {
		try {
			// An unset property, a missing file or an absent location all give null here, while
			// the other two getters throw.
			return WelmeVexConfiguration.getLocation(SECURE_REPOSITORY_LOCATION);
		} catch (WelmeVexException e) {
			return null;
		}
	}

}
