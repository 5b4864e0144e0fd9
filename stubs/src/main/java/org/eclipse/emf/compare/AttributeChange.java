// Stands in for EMF Compare's AttributeChange: a difference in an attribute's value(s).
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EAttribute;

public class AttributeChange extends Diff {

	private final EAttribute attribute;

	private final Object value;

	public AttributeChange(Match match, DifferenceKind kind, DifferenceSource source, EAttribute attribute, Object value) {
		super(match, kind, source);
		this.attribute = attribute;
		this.value = value;
	}

	public EAttribute getAttribute() {
		return attribute;
	}

	public Object getValue() {
		return value;
	}
}
