// Stands in for EMF Compare's Conflict: differences of both sides that cannot both be merged.
package org.eclipse.emf.compare;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * This stub has no conflict kind, unlike EMF Compare's Conflict, which tells real conflicts from
 * pseudo ones.
 */
public class Conflict extends MinimalEObjectImpl {

	private final EList<Diff> differences = new BasicEList<Diff>();

	public EList<Diff> getDifferences() {
		return differences;
	}
}
