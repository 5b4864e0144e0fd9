// Stands in for EMF Compare's ReferenceChange: a difference in a reference's value(s).
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public class ReferenceChange extends Diff {

	private final EReference reference;

	private final EObject value;

	public ReferenceChange(Match match, DifferenceKind kind, DifferenceSource source, EReference reference, EObject value) {
		super(match, kind, source);
		this.reference = reference;
		this.value = value;
	}

	public EReference getReference() {
		return reference;
	}

	public EObject getValue() {
		return value;
	}
}
