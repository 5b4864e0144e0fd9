package org.welmevex.core.lib.configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

import config.ConfigModel;
import config.ConfigPackage;
import config.ExternalLocation;
import config.Location;
import config.LocationProperty;

/**
 * Reads the WelmeVex configuration: an XMI file of the config model named by the system property
 * {@link #CONFIG_FILE_PROPERTY}. The folder of that file is the configuration directory.
 */
public class WelmeVexConfiguration {

	public static final String CONFIG_FILE_PROPERTY = "welmevex.config";

	/**
	 * Set together with configModel, and only after a model was found, so the cache always
	 * describes one file.
	 */
	private static File loadedFile;

	private static ConfigModel configModel;

	private WelmeVexConfiguration() {
	}

	private static File getConfigFile() throws WelmeVexException {
		String fileName = System.getProperty(CONFIG_FILE_PROPERTY);
		// A blank value counts as unset.
		if (fileName == null || fileName.trim().isEmpty()) {
			throw new WelmeVexException("System property " + CONFIG_FILE_PROPERTY + " is not set");
		}
		// Made absolute so the cache check compares a relative name and its absolute form as the
		// same file.
		return new File(fileName).getAbsoluteFile();
	}

	/**
	 * Loads the configuration file, again whenever the system property names another file.
	 */
	private static synchronized ConfigModel getConfigModel() throws WelmeVexException {
		File file = getConfigFile();
		// A cache hit needs the same file. Edits to that file are not read again while it stays
		// named.
		if (configModel != null && file.equals(loadedFile)) {
			return configModel;
		}
		// Checked before EMF loads anything, so a missing file gives this message.
		if (!file.isFile()) {
			throw new WelmeVexException("Configuration file not found: " + file);
		}
		ResourceSet resourceSet = new ResourceSetImpl();
		// Registered on this resource set only, so loading does not depend on the global
		// registries.
		resourceSet.getPackageRegistry().put(ConfigPackage.eNS_URI, ConfigPackage.eINSTANCE);
		// The default extension "*" maps every file name, whatever its extension, to XMI.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION,
				new XMIResourceFactoryImpl());
		Resource resource;
		try {
			// EMF reports load errors as runtime exceptions.
			resource = resourceSet.getResource(URI.createFileURI(file.getPath()), true);
		} catch (RuntimeException exc) {
			throw new WelmeVexException("Unable to read configuration file " + file, exc);
		}
		// The first ConfigModel root wins, and any other roots are ignored.
		for (EObject content : resource.getContents()) {
			if (content instanceof ConfigModel) {
				configModel = (ConfigModel) content;
				loadedFile = file;
				return configModel;
			}
		}
		// The cache is left unchanged, so the next call reads the file again.
		throw new WelmeVexException("No configuration model in " + file);
	}

	private static Location findLocation(String name) throws WelmeVexException {
		for (Location location : getConfigModel().getLocation()) {
			// The first location with the name wins. A null name throws a NullPointerException.
			if (name.equals(location.getName())) {
				return location;
			}
		}
		throw new WelmeVexException("Location " + name + " is not configured");
	}

	/**
	 * Returns the value of the named location.
	 */
	public static String getLocation(String name) throws WelmeVexException {
		return findLocation(name).getLocation();
	}

	/**
	 * Returns the property of the named location, or null when the location has none with that key.
	 */
	public static LocationProperty getLocationProperty(String locationName, String key) throws WelmeVexException {
		return getLocationProperty(findLocation(locationName), key);
	}

	/**
	 * Returns the property of the location, or null when it has none with that key.
	 */
	public static LocationProperty getLocationProperty(Location location, String key) {
		for (LocationProperty property : location.getProperty()) {
			// The first property with the key wins. A null key throws a NullPointerException.
			if (key.equals(property.getKey())) {
				return property;
			}
		}
		return null;
	}

	public static ExternalLocation[] getExternalLocations() throws WelmeVexException {
		List<ExternalLocation> result = new ArrayList<ExternalLocation>();
		for (Location location : getConfigModel().getLocation()) {
			if (location instanceof ExternalLocation) {
				result.add((ExternalLocation) location);
			}
		}
		return result.toArray(new ExternalLocation[result.size()]);
	}

	/**
	 * Resolves a path against the configuration directory; an absolute path is returned unchanged.
	 */
	public static String getAbsoluteConfigFilePath(String path) throws WelmeVexException {
		File file = new File(path);
		if (file.isAbsolute()) {
			return file.getPath();
		}
		// For example, with the config file /opt/w/conf/welmevex.config, "keys/a.jks" becomes
		// /opt/w/conf/keys/a.jks.
		return new File(getConfigFile().getParentFile(), path).getAbsolutePath();
	}

	/**
	 * Returns the folder for temporary files, created when missing.
	 */
	public static File getTempFolder() throws WelmeVexException {
		File folder = new File(System.getProperty("java.io.tmpdir"), "welmevex");
		// An existing folder is not an error. mkdirs also fails when a plain file has that name.
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw new WelmeVexException("Can't create temp folder: " + folder);
		}
		return folder;
	}

}
