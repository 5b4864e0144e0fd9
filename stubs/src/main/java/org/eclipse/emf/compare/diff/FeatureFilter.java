// Stands in for EMF Compare's FeatureFilter: which features the diff engine compares, and which for order.
package org.eclipse.emf.compare.diff;

import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class FeatureFilter {

	protected boolean isIgnoredAttribute(EAttribute attribute) {
		return attribute.isDerived() || attribute.isTransient();
	}

	protected boolean isIgnoredReference(Match match, EReference reference) {
		return reference.isDerived() || reference.isTransient() || reference.isContainer();
	}

	public boolean checkForOrderingChanges(EStructuralFeature feature) {
		return feature.isMany() && feature.isOrdered();
	}
}
