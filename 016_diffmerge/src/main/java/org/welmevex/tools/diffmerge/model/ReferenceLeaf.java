/*
 * Produces the display text for a reference difference, worded from the viewpoint of the side the
 * difference came from.
 */
package org.welmevex.tools.diffmerge.model;

import org.eclipse.emf.ecore.EObject;

class ReferenceLeaf extends DiffElementLeaf {

	ReferenceLeaf(DiffElement parent) {
		super(parent);
	}

	@Override
	public String toString() {
		// Left-sourced diffs are described as their kind states; any other source uses the
		// right-side wording, where Add reads as removed and Remove as added.
		DiffSource source = getParent().getSource();

		String representation;
		switch (source) {
		case Left:
			representation = getLeftRepresentation();
			break;

		default:
			representation = getRightRepresentation();
			break;
		}

		return representation;
	}

	private String getLeftRepresentation() {
		String representation;
		// The cast holds because DiffModelBuilder pairs this leaf only with a
		// ReferenceDiffElement; Change and any other kind get fixed text without the value.
		ReferenceDiffElement parent = (ReferenceDiffElement) getParent();
		EObject value = parent.getValue();

		switch (parent.getKind()) {
		case Add:
			representation = String.format("The element %s has been added", value.toString());
			break;
		case Remove:
			representation = String.format("The element %s has been removed", value.toString());
			break;
		case Change:
			representation = "No representation for changed references";
			break;

		default:
			representation = "No representation for moved reference";
			break;
		}

		return representation;
	}

	private String getRightRepresentation() {
		String representation;
		ReferenceDiffElement parent = (ReferenceDiffElement) getParent();
		EObject value = parent.getValue();

		switch (parent.getKind()) {
		case Add:
			representation = String.format("The element %s has been removed", value.toString());
			break;
		case Remove:
			representation = String.format("The element %s has been added", value.toString());
			break;
		case Change:
			representation = "No representation for changed references";
			break;

		default:
			representation = "No representation for moved reference";
			break;
		}

		return representation;
	}

}
