/*
 * Describes an attribute change owned by its parent element, taking the attribute and both sides
 * from the parent; only Change kinds get a real description.
 */
package org.welmevex.tools.diffmerge.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

class AttributeLeaf extends DiffElementLeaf {

	private final DiffElement parent;

	AttributeLeaf(DiffElement parent) {
		super(parent);
		this.parent = parent;
	}

	@Override
	public String toString() {
		// The parent's affected feature must be an EAttribute or this cast throws.
		final EAttribute attribute = (EAttribute) parent.getAffectedFeature();
		final String name = getNameFromNameFeature(attribute);
		final DiffKind kind = parent.getKind();

		EObject source, target;
		final DiffSource src = parent.getSource();
		// With source Right the left value is shown as the old one and the right as the new one;
		// otherwise the reverse.
		if (src == DiffSource.Right) {
			source = parent.getLeftElement();
			target = parent.getRightElement();
		} else {
			source = parent.getRightElement();
			target = parent.getLeftElement();
		}
		// Both sides are read before the kind is checked, so a null side throws
		// NullPointerException even for Add or Remove.
		final Object sourceValue = source.eGet(attribute);
		final Object targetValue = target.eGet(attribute);

		String representation;
		switch (kind) {
		case Change:
			representation = String.format("Atrribute '%s' changed from \"%s\" to \"%s\"", name,
					sourceValue, targetValue);
			break;
		default:
			representation = "No representation implemented";
			break;
		}
		return representation;
	}

	/**
	 * Falls back to "<no name>" when the EAttribute has no "name" feature or its value is null or
	 * empty.
	 */
	private String getNameFromNameFeature(EAttribute attribute) {
		String name = "<no name>";
		final EStructuralFeature nameFeat = attribute.eClass().getEStructuralFeature("name");
		if (nameFeat != null) {
			final String attributeName = (String) attribute.eGet(nameFeat);
			if (attributeName != null && !"".equals(attributeName)) {
				name = attributeName;
			}
		}
		return name;
	}

}
