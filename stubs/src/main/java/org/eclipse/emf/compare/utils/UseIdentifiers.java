// Stands in for EMF Compare's UseIdentifiers.
package org.eclipse.emf.compare.utils;

public enum UseIdentifiers {
	/**
	 * EMF Compare also defines ONLY, which this stub lacks.
	 */
	WHEN_AVAILABLE, NEVER
}
