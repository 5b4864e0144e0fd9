/*
 * Renders the conflict that the parent's diff belongs to as short left and right texts.
 */
package org.welmevex.tools.diffmerge.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.compare.Conflict;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.DifferenceSource;

class ConflictLeaf extends DiffElementLeaf {

	protected ConflictLeaf(DiffElement parent) {
		super(parent);
	}

	@Override
	public String toString() {
		// The parent must be an AbstractDiffElement whose diff has a Conflict holding at least two
		// differences, or this throws.
		final Diff diff = ((AbstractDiffElement) getParent()).getDiff();
		final Conflict conflict = diff.getConflict();
		final EList<Diff> differences = conflict.getDifferences();
		final Diff first = differences.get(0);
		final Diff left, right;
		// Only the first two differences are used, ordered by whether the first came from LEFT.
		if (first.getSource() == DifferenceSource.LEFT) {
			left = conflict.getDifferences().get(0);
			right = conflict.getDifferences().get(1);
		} else {
			left = conflict.getDifferences().get(1);
			right = conflict.getDifferences().get(0);
		}
		String leftTxt = left.toString();
		// Texts over 10 characters keep their first 9; a 10-character text stays whole.
		if (leftTxt.length() > 10) {
			leftTxt = leftTxt.substring(0, 9);
		}
		String rightTxt = right.toString();
		if (rightTxt.length() > 10) {
			rightTxt = rightTxt.substring(0, 9);
		}

		return String.format("Conflict between %s and %s", leftTxt, rightTxt);
	}
}
