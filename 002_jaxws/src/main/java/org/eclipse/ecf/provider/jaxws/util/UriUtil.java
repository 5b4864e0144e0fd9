/*
 * Picks the publish address: the params address when set, otherwise the container ID name.
 */
package org.eclipse.ecf.provider.jaxws.util;

public class UriUtil {

	private UriUtil() {
		throw new IllegalStateException();
	}

	public static String getPublishUri(JaxWsParams params, String containerIDName) {
		String result = params.getAddress();
		if (result == null) {
			result = containerIDName;
		}
		return result;
	}

}
