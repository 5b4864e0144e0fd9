package org.welmevex.services.repository.server.common;

/**
 * Maps repository URIs to repository paths: "http://host/path" is "/host/path", "http:/" and
 * "http://" are the root "/". Other schemes are left as they are; a query is dropped.
 */
public class WelmeVexRepositoryPathMappingHelper {

	private static final String REPOSITORY_SCHEME = "http:";

	public static String normalizePathfromURIString(String uriString) {
		String path = uriString;
		int queryIndex = path.indexOf('?');
		if (queryIndex >= 0) {
			path = path.substring(0, queryIndex);
		}
		if (path.startsWith(REPOSITORY_SCHEME)) {
			path = path.substring(REPOSITORY_SCHEME.length());
			while (path.startsWith("//")) {
				path = path.substring(1);
			}
			if (path.isEmpty()) {
				path = "/";
			}
		}
		return path;
	}
}
