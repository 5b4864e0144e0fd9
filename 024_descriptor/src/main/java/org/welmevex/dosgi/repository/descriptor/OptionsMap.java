package org.welmevex.dosgi.repository.descriptor;

import java.util.HashMap;

/**
 * Options of a repository operation, by name.
 */
public class OptionsMap extends HashMap<String, Object> {

	/**
	 * Values are plain Objects, so readers must cast each option they read.
	 */
	private static final long serialVersionUID = 1L;

}
