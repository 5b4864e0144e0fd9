/*
 * Tests WelmeVexConfiguration and the locations util against real XMI files written into a JUnit
 * temporary folder. Each test builds a config model with ConfigFactory, saves it and points the
 * welmevex.config system property at it; the property is cleared after each test. Because
 * WelmeVexConfiguration caches the model per file path, giving each config its own path makes a
 * reload happen. The first test checks lookups, properties, path resolution and wildcard-host
 * rewriting; the second checks that a missing property, file or location is reported.
 */
package org.welmevex.core.lib.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.welmevex.core.lib.util.AbstractLocationsUtil;
import org.welmevex.core.lib.util.LocationsUtilFactory;

import config.ConfigFactory;
import config.ConfigModel;
import config.ExternalLocation;
import config.Location;
import config.LocationProperty;

class WelmeVexConfigurationTest {

	@TempDir
	Path dir;

	@AfterEach
	void clearProperty() {
		// Without this, the next test would find the previous test's file;
		// missingLocationsAndFilesAreReported expects the property to be unset when it starts.
		System.clearProperty(WelmeVexConfiguration.CONFIG_FILE_PROPERTY);
	}

	private static Location location(ConfigModel model, Location location, String name, String value, String... keyValues) {
		location.setName(name);
		location.setLocation(value);
		// keyValues is read in key, value pairs; an odd count reads past the end at i + 1.
		for (int i = 0; i < keyValues.length; i += 2) {
			LocationProperty property = ConfigFactory.eINSTANCE.createLocationProperty();
			property.setKey(keyValues[i]);
			property.setValue(keyValues[i + 1]);
			location.getProperty().add(property);
		}
		model.getLocation().add(location);
		return location;
	}

	/** Writes a configuration file into the given folder and names it by the system property. */
	private void useConfig(File file, boolean secure) throws Exception {
		ConfigModel model = ConfigFactory.eINSTANCE.createConfigModel();
		location(model, ConfigFactory.eINSTANCE.createLocation(), "repositoryLocation", "http://127.0.0.1:18081/repository");
		location(model, ConfigFactory.eINSTANCE.createLocation(), "notificationLocation", "tcp://127.0.0.1:61616");
		if (secure) {
			location(model, ConfigFactory.eINSTANCE.createLocation(), "secureRepositoryLocation", "https://0.0.0.0:18443/repository",
					"SSLKeyStore", "keys/welmevex.jks", "SSLKeyStorePassword", "secret");
		}
		// Made by createExternalLocation, so getExternalLocations returns this one location and
		// none of the others.
		location(model, ConfigFactory.eINSTANCE.createExternalLocation(), "ext", "http://127.0.0.1:9/ext", "type", "demo");
		file.getParentFile().mkdirs();
		Resource resource = new XMIResourceImpl(URI.createFileURI(file.getPath()));
		resource.getContents().add(model);
		resource.save(null);
		// Set only after the file is saved, so the next lookup loads the complete file.
		System.setProperty(WelmeVexConfiguration.CONFIG_FILE_PROPERTY, file.getPath());
	}

	@Test
	void readsLocationsPropertiesAndPathsFromTheFile() throws Exception {
		File file = dir.resolve("conf/welmevex.config").toFile();
		useConfig(file, true);
		assertEquals("http://127.0.0.1:18081/repository", WelmeVexConfiguration.getLocation("repositoryLocation"));
		assertEquals("secret", WelmeVexConfiguration.getLocationProperty("secureRepositoryLocation", "SSLKeyStorePassword").getValue());
		assertNull(WelmeVexConfiguration.getLocationProperty("secureRepositoryLocation", "other"));
		ExternalLocation[] external = WelmeVexConfiguration.getExternalLocations();
		assertEquals(1, external.length);
		assertEquals("demo", WelmeVexConfiguration.getLocationProperty(external[0], "type").getValue());
		String keyStore = WelmeVexConfiguration.getLocationProperty("secureRepositoryLocation", "SSLKeyStore").getValue();
		// The relative keys/welmevex.jks resolves against conf, the folder of the config file.
		assertEquals(new File(file.getParentFile(), "keys/welmevex.jks").getAbsolutePath(),
				WelmeVexConfiguration.getAbsoluteConfigFilePath(keyStore));
		String absolute = dir.resolve("other.jks").toAbsolutePath().toString();
		assertEquals(absolute, WelmeVexConfiguration.getAbsoluteConfigFilePath(absolute));

		AbstractLocationsUtil util = LocationsUtilFactory.getInstance().getLocationsUtil();
		assertEquals("tcp://127.0.0.1:61616", util.getNotificationLocation());
		assertFalse(AbstractLocationsUtil.getExternalLocation(util.getSecureRepositoryLocation()).contains("0.0.0.0"));
		assertEquals("http://127.0.0.1:18081/x", AbstractLocationsUtil.getExternalLocation("http://127.0.0.1:18081/x"));
		assertNull(AbstractLocationsUtil.getExternalLocation(null));
	}

	@Test
	void missingLocationsAndFilesAreReported() throws Exception {
		// No property is set yet, so the lookup fails before any file is read.
		assertThrows(WelmeVexException.class, () -> WelmeVexConfiguration.getLocation("repositoryLocation"));
		System.setProperty(WelmeVexConfiguration.CONFIG_FILE_PROPERTY, dir.resolve("none.config").toString());
		assertThrows(WelmeVexException.class, () -> WelmeVexConfiguration.getExternalLocations());

		useConfig(dir.resolve("plain.config").toFile(), false);
		AbstractLocationsUtil util = LocationsUtilFactory.getInstance().getLocationsUtil();
		// plain.config has no secure location, so the named lookup throws, while the util's getter
		// below turns the same failure into null.
		assertThrows(WelmeVexException.class, () -> WelmeVexConfiguration.getLocation("secureRepositoryLocation"));
		// No gitRepositoryLocation was written, so getGitLocation throws too.
		assertThrows(WelmeVexException.class, () -> util.getGitLocation());
		assertNull(util.getSecureRepositoryLocation());
	}
}
