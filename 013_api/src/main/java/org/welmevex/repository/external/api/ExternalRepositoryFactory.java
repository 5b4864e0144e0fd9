/*
 * Creates and caches external repository instances for the configured external locations.
 * getInstance builds one shared factory and reads the extensions registered under the external
 * repository extension point. getRepository and getAllRepositories then turn locations into
 * repositories through getRepositoryByLocation. That method matches a location's "type" property
 * against the repoType attribute of each extension element, creates the named implementation
 * class, fills an ExternalRepositoryConfiguration from the location and caches the result under
 * its service root URI.
 */
package org.welmevex.repository.external.api;

import config.ExternalLocation;
import config.Filter;
import config.Location;
import config.LocationProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;
import org.welmevex.core.lib.configuration.WelmeVexException;
import org.welmevex.core.lib.util.AbstractLocationsUtil;

public class ExternalRepositoryFactory {
	
	private static final String EXTENSION_POINT_ID = "org.welmevex.externalrepository";

	/**
	 * Keyed by the resolved service root URI of a location, so locations that resolve to the same
	 * root share one repository instance.
	 */
	protected Map<String, AbstractExternalRepository> createdRepositories = new HashMap<String, AbstractExternalRepository>();

	private static ExternalRepositoryFactory _instance;

	private ExternalRepositoryFactory() {
	}

	/**
	 * Synchronized so that concurrent first calls create and initialize only one instance.
	 */
	public static synchronized ExternalRepositoryFactory getInstance() {
		if (_instance == null) {
			_instance = new ExternalRepositoryFactory();
			_instance.initialize();
		}
		return _instance;
	}

	protected IExtension[] extensions;

	public AbstractExternalRepository[] getAllRepositories()
		throws ExternalRepositoryConfigurationException {

		ExternalLocation[] externalLocations;
		try {
			externalLocations = WelmeVexConfiguration.getExternalLocations();
		} catch (WelmeVexException e) {
			throw new ExternalRepositoryConfigurationException(e);
		}

		Collection<AbstractExternalRepository> repositories =
			new ArrayList<AbstractExternalRepository>();

		// Locations with no type property or no matching extension resolve to null and are left
		// out, so the returned array can be shorter than the location list.
		for (ExternalLocation externalLocation : externalLocations) {

			AbstractExternalRepository extRepo = getRepositoryByLocation(externalLocation);

			if (extRepo != null) {
				repositories.add(extRepo);
			}
		}

		return repositories.toArray(new AbstractExternalRepository[repositories.size()]);

	}

	/**
	 * gets property and sets it in config
	 */
	private static void mapProperty(String propertyName,
			String configPropertyName, Location location,
			ExternalRepositoryConfiguration config) {
		// Values that are absent or only whitespace are not stored, so the repository sees the key
		// as unset and getConfigurationProperty throws for it.
		LocationProperty property = WelmeVexConfiguration.getLocationProperty(
				location, propertyName);
		// skip the non-existing
		if (property == null)
			return;
		String propertyValue = property.getValue();
		//skip the empty
		if (propertyValue == null 
				|| propertyValue.trim().equals(""))
			return; 
		config.setProperty(configPropertyName, propertyValue);
	}
	
	protected AbstractExternalRepository getRepositoryByLocation(
			ExternalLocation externalLocation) 
			throws ExternalRepositoryConfigurationException {
		if (externalLocation == null)
		{
			return null;
		}
		String serviceRootURI = AbstractLocationsUtil.getExternalLocation(externalLocation.getLocation());
		// Only roots that are not yet cached go through extension matching. A failed match caches
		// nothing, so the next call for that root repeats the lookup.
		if (!createdRepositories.containsKey(serviceRootURI)) {

			LocationProperty typeProperty = WelmeVexConfiguration.getLocationProperty(externalLocation, "type");
			if (typeProperty != null) {
				String repoType = typeProperty.getValue();

				for (IExtension extension : extensions) {
					for (IConfigurationElement configElement : extension.getConfigurationElements()) {
						String currentRepoType = configElement.getAttribute(AbstractExternalRepository.PROP_REPO_TYPE);
						// Type matching ignores case, so a location type "Files" matches an
						// extension that declares "files". Every matching element creates and
						// caches a new instance, so the last match wins.
						if (currentRepoType.toLowerCase().equals(repoType.toLowerCase())) {

							AbstractExternalRepository repo;

							try {
								repo = (AbstractExternalRepository) configElement
										.createExecutableExtension(AbstractExternalRepository.PROP_REPO_CLASS);
							} catch (CoreException e) {
								throw new ExternalRepositoryConfigurationException(
										e);
							}

							ExternalRepositoryConfiguration config = new ExternalRepositoryConfiguration();

							// The root URI is always set from the resolved location, unlike the
							// optional properties below, which may be left unset.
							config.setProperty(ExternalRepositoryConfiguration.PROP_ROOT_URI,
									serviceRootURI);

							mapProperty("publicRootURI", ExternalRepositoryConfiguration.PROP_PUBLIC_ROOT_URI, externalLocation, config);
							mapProperty("rootServicesURI", ExternalRepositoryConfiguration.PROP_ROOT_SERVICES_URI, externalLocation, config);
							mapProperty("username", ExternalRepositoryConfiguration.PROP_USERNAME, externalLocation, config);
							mapProperty("password", ExternalRepositoryConfiguration.PROP_PASSWORD, externalLocation, config);
							// Location property names can differ from the configuration keys in
							// case, so "OAuthUser" is stored under "oAuthUser".
							mapProperty("OAuthUser", ExternalRepositoryConfiguration.PROP_OAUTH_USER, externalLocation, config);
							mapProperty("OAuthSecret", ExternalRepositoryConfiguration.PROP_OAUTH_SECRET, externalLocation, config);

							List<Filter> filters = externalLocation.getFilter();
							if (!filters.isEmpty()) {
								List<ExternalRepositoryConfiguration.LocationFilter> locationFilters = new ArrayList<ExternalRepositoryConfiguration.LocationFilter>();
								for(Filter filter : filters) {
									ExternalRepositoryConfiguration.FilterType type = ExternalRepositoryConfiguration.FilterType.Include;
									// Any filter literal other than "exclude" is treated as an
									// include filter.
									if (filter.getType().getLiteral().equals("exclude")) {
										type = ExternalRepositoryConfiguration.FilterType.Exclude;
									}
									ExternalRepositoryConfiguration.LocationFilter locFilter =
										new ExternalRepositoryConfiguration.LocationFilter(filter.getValue(), type);
									locationFilters.add(locFilter);
								}
								// The key is set only when the location has filters, so an unset
								// key means the location declared no filters.
								config.setProperty(ExternalRepositoryConfiguration.PROP_LOCATION_FILTER, locationFilters);
							}

							try
							{
								repo.initialize(config);
							}
							catch (ExternalRepositoryConfigurationException exc)
							{
								// Configuration errors are rethrown as the declared checked exception.
								throw exc;
							}
							createdRepositories.put(serviceRootURI, repo);
						}
					}
				}
			}
			if (createdRepositories.containsKey(serviceRootURI)) {
				return createdRepositories.get(serviceRootURI);
			}
			return null;
		} else {
			return createdRepositories.get(serviceRootURI);
		}
	}

	public AbstractExternalRepository getRepository(URI uri)
	throws ExternalRepositoryConfigurationException {

		ExternalLocation[] externalLocations;
		try {
			externalLocations = WelmeVexConfiguration.getExternalLocations();
		} catch (WelmeVexException exc) {
			throw new ExternalRepositoryConfigurationException(exc);
		}	

		ExternalLocation externalLocation = null;
		
		for (ExternalLocation location: externalLocations) {
			String locationValue = location.getLocation();
			if (locationValue == null) continue;
			// Picks the first location whose resolved root is a string prefix of the URI. If no
			// location matches, the null location makes the result null.
			if (uri.toString().startsWith(AbstractLocationsUtil.getExternalLocation(locationValue))) {
				externalLocation = location;
				break;
			}
		}

		return getRepositoryByLocation(externalLocation);
	}

	protected void initialize() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// Without an extension registry no extensions are known, so every lookup by type finds
		// nothing.
		if (registry == null) {
			extensions = new IExtension[0];
			return;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint(EXTENSION_POINT_ID);
		extensions = extensionPoint.getExtensions();
	}

}
