/*
 * Holds the settings passed to an external repository as a name-to-value map, with the standard
 * key names as constants and a filter type that marks location patterns as included or excluded.
 */
package org.welmevex.repository.external.api;

import java.util.HashMap;
import java.util.Map;

public class ExternalRepositoryConfiguration {
	
	public final static String PROP_ROOT_URI = "rootURI";

    public final static String PROP_PUBLIC_ROOT_URI = "publicRootURI";

	public final static String PROP_ROOT_SERVICES_URI = "rootServicesURI";

	public final static String PROP_USERNAME = "username";

	public final static String PROP_PASSWORD = "password";
	
	public final static String PROP_OAUTH_USER = "oAuthUser";

	public final static String PROP_OAUTH_SECRET = "oAuthSecret";

	public final static String PROP_LOCATION_FILTER = "locationFilter";

	public static enum FilterType { Include, Exclude };

	/**
	 * Pairs a location pattern with whether it includes or excludes. The factory stores a list of
	 * these under the location filter key.
	 */
	public static class LocationFilter {
		private final String value;
		private final FilterType type;

		public LocationFilter(String value, FilterType type) {
			this.value = value;
			this.type = type;
		}

		public String getValue() {
			return this.value;
		}

		public FilterType getType() {
			return this.type;
		}
	}

	private final Map<String, Object> properties = new HashMap<String, Object>();

	public boolean isPropertySet(String name) {

		// Checks only whether the key is present, so a name stored with a null value is reported
		// as set.
		return properties.containsKey(name);

	}

	public Object getProperty(String name) {

		if (isPropertySet(name)) {
			return properties.get(name);
		} else {
			return null;
		}

	}

	public void setProperty(String name, Object value) {

		properties.put(name, value);

	}

}
