/*
 * Handles attribute differences. It reads the changed EAttribute and value from an
 * AttributeChange, and merges by passing the diff and monitor to the merger checked in the
 * superclass constructor. toString builds a readable line from the attribute name and the kind of
 * change.
 */
package org.welmevex.tools.diffmerge.model;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.merge.AbstractMerger;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

class AttributeDiffElement extends AbstractDiffElement {

	AttributeDiffElement(DiffModelElement parent, Diff diff, AbstractMerger merger, Monitor monitor) {
		super(parent, diff, merger, monitor);
	}

	@Override
	public EAttribute getAffectedFeature() {
		// The cast is unchecked, so a diff that is not an AttributeChange throws
		// ClassCastException here.
		return ((AttributeChange) getDiff()).getAttribute();
	}

	@Override
	public void mergeFromRightToLeft() {
		getMerger().copyRightToLeft(getDiff(), getMonitor());
	}

	@Override
	public void mergeFromLeftToRight() {
		getMerger().copyLeftToRight(getDiff(), getMonitor());
	}

	@Override
	public Object getValue() {
		return ((AttributeChange) getDiff()).getValue();
	}

	@Override
	public String toString() {
		final EAttribute attribute = getAffectedFeature();
		final String attributeName = attribute.getName();
		final StringBuilder result = new StringBuilder(attributeName);
		switch (getKind()) {
		case Add:
			result.append(" was added");
			break;
		case Remove:
			result.append(" was removed");
			break;
		// Needs elements on both sides; a null side throws NullPointerException, a null value is
		// shown as "null".
		case Change:
			final EObject leftElement = getLeftElement();
			final EObject rightElement = getRightElement();
			final Object leftValue = leftElement.eGet(attribute);
			final Object rightValue = rightElement.eGet(attribute);
			// The source side's value is printed as the new one: with source Right, left "a" and
			// right "b" give "changed from a to b".
			if (getSource() == DiffSource.Right) {
				result.append(" changed from ").append(leftValue).append(" to ")
						.append(rightValue);
			} else {
				result.append(" changed from ").append(rightValue).append(" to ")
						.append(leftValue);
			}
			break;
		// Only Move reaches this branch, since getKind throws for unmapped kinds.
		default:
			result.append(" moved");
			break;
		}

		return result.toString();
	}

}
