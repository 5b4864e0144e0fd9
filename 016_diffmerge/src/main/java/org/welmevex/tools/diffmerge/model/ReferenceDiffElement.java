package org.welmevex.tools.diffmerge.model;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.merge.AbstractMerger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A Diff element representing a difference in a reference. This class is the reference counterpart to the
 * {@link AttributeDiffElement <code>AttributeDiffElement</code>}.
 * 
 */
class ReferenceDiffElement extends AbstractDiffElement {

	/**
	 * Create a new Diff element representing a difference in a reference.
	 * 
	 * @param parent
	 *            the parent element this difference belongs to.
	 * @param diff
	 *            the difference we are to represent.
	 * @param merger
	 *            the merger needed when a copy from one side to the other must be done.
	 * @param monitor
	 *            the monitor used while merging.
	 */
	ReferenceDiffElement(DiffModelElement parent, Diff diff, AbstractMerger merger, Monitor monitor) {
		super(parent, diff, merger, monitor);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.welmevex.tools.diffmerge.model.AbstractDiffElement#getAffectedFeature()
	 */
	@Override
	public EReference getAffectedFeature() {
		return ((ReferenceChange) getDiff()).getReference();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.welmevex.tools.diffmerge.model.AbstractDiffElement#getValue()
	 */
	@Override
	public EObject getValue() {
		return ((ReferenceChange) getDiff()).getValue();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.welmevex.tools.diffmerge.model.AbstractDiffElement#toString()
	 */
	@Override
	public String toString() {

		// getValue can return null, which makes the next lines throw.
		EObject value = getValue();

		String refName = "<No name>";
		// Uses a feature called "name" when the value's class has one; otherwise the text shows
		// "<No name>".
		EStructuralFeature nameFeature = value.eClass().getEStructuralFeature("name");
		if (nameFeature != null) {
			String name = (String) value.eGet(nameFeature);
			if (name != null)
				refName = name;
		}

		// TODO be more precise about Kind and Diffharder changes
		String type = value.eClass().getName();
		String result;
		// Only ADD and DELETE get their own wording; every other kind is reported as "changed".
		switch (getDiff().getKind()) {
		case ADD:
			result = "added";
			break;
		case DELETE:
			result = "deleted";
			break;
		default:
			result = "changed";
			break;
		}

		return String.format("Element \'%s\' of type \'%s\' has been %s", refName, type, result);
	}
}
