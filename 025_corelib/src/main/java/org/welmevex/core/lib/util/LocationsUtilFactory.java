/*
 * Holds one LocationsUtil, created with the factory's single instance, so every caller of
 * getLocationsUtil shares the same object.
 */
package org.welmevex.core.lib.util;

/**
 * Gives the locations util of the program.
 */
public class LocationsUtilFactory {

	private static final LocationsUtilFactory INSTANCE = new LocationsUtilFactory();

	private final AbstractLocationsUtil locationsUtil = new LocationsUtil();

	private LocationsUtilFactory() {
	}

	public static LocationsUtilFactory getInstance() {
		return INSTANCE;
	}

	public AbstractLocationsUtil getLocationsUtil() {
		return locationsUtil;
	}

}
