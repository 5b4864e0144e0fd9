package org.welmevex.tools.diffmerge.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A single difference between the compared models, with the feature and value it touches.
 */
public interface DiffElement extends DiffModelElement {

	/**
	 * Returns the model element in the left side which has this DiffElement
	 */
	public EObject getAffectedModelElement();

	public EStructuralFeature getAffectedFeature();

	public Object getValue();

	public boolean isConflict();

	public DiffKind getKind();

	/**
	 * Deprecated; merging in this direction is still declared here.
	 */
	@Deprecated
	public void mergeFromRightToLeft();

	@Deprecated
	public void mergeFromLeftToRight();

	public DiffSource getSource();

	public DiffType getDiffType();
}
