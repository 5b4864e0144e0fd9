// Stands in for EMF Compare's FeatureFilter: which features the diff engine compares, and which for order.
package org.eclipse.emf.compare.diff;

import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;

public class FeatureFilter {

	protected boolean isIgnoredAttribute(EAttribute attribute) {
		return attribute.isDerived() || attribute.isTransient();
	}

	/** The generic twins of eSuperTypes, eType and eExceptions follow them, so only those are compared. */
	protected boolean isIgnoredReference(Match match, EReference reference) {
		return reference.isDerived() || reference.isTransient() || reference.isContainer()
				|| reference == EcorePackage.Literals.ECLASS__EGENERIC_SUPER_TYPES
				|| reference == EcorePackage.Literals.ETYPED_ELEMENT__EGENERIC_TYPE
				|| reference == EcorePackage.Literals.EOPERATION__EGENERIC_EXCEPTIONS;
	}

	public boolean checkForOrderingChanges(EStructuralFeature feature) {
		return feature.isMany() && feature.isOrdered();
	}
}
