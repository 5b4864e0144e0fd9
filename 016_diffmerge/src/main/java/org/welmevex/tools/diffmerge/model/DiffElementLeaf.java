/*
 * Base for leaf elements that hang under a DiffElement and hold no diff of their own. Almost every
 * query, such as sides, kind, source, feature, value, conflict state and type, is forwarded to the
 * parent, so a leaf gives the same answers as the element above it. Leaves have no children of
 * their own: getSubElements and both diff-collection getters return new empty results on each
 * call, and merging or removal throws.
 */
package org.welmevex.tools.diffmerge.model;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.welmevex.tools.diffmerge.model.collections.DiffCollection;

abstract class DiffElementLeaf implements DiffElement {

	private final DiffElement parent;

	protected DiffElementLeaf(DiffElement parent) {
		// Not checked for null; every forwarding method would then throw NullPointerException.
		this.parent = parent;
	}

	@Override
	public Optional<DiffModelElement> getParentElement() {
		return Optional.of(this.parent);
	}

	@Override
	public List<DiffModelElement> getSubElements() {
		// A new empty list each time, so additions made to it are not kept.
		return Lists.newLinkedList();
	}

	@Override
	public DiffCollection<DiffElement> getAllDiffElements() {
		return DiffElementCollection.createNewCollection();
	}

	public DiffCollection<DiffElement> getDiffElements() {
		return DiffElementCollection.createNewCollection();
	}

	@Override
	public EStructuralFeature getAffectedFeature() {
		return this.parent.getAffectedFeature();
	}

	@Override
	public EObject getAffectedModelElement() {
		return this.parent.getAffectedModelElement();
	}

	@Override
	public DiffKind getKind() {
		return this.parent.getKind();
	}

	@Override
	public EObject getLeftElement() {
		return this.parent.getLeftElement();
	}

	@Override
	public Optional<EObject> getOriginElement() {
		return this.parent.getOriginElement();
	}

	@Override
	public EObject getRightElement() {
		return this.parent.getRightElement();
	}

	@Override
	public DiffSource getSource() {
		return this.parent.getSource();
	}

	@Override
	public boolean isConflict() {
		return this.parent.isConflict();
	}

	/**
	 * Throws a DiffModelException, unlike the removal methods, which throw
	 * UnsupportedOperationException.
	 */
	public void mergeFromLeftToRight() {
		throw new DiffModelException("Not implemented in " + DiffElementLeaf.class.getName());

	}

	public void mergeFromRightToLeft() {
		throw new DiffModelException("Not implemented in " + DiffElementLeaf.class.getName());

	}

	@Override
	public List<DiffModelElement> getAllSubElements() {
		// Unlike getSubElements, this returns the parent's list rather than an empty one.
		return this.parent.getAllSubElements();
	}

	DiffElement getParent() {
		return this.parent;
	}

	@Override
	public Object getValue() {
		return this.parent.getValue();
	}

	@Override
	public void removeSubElement(DiffModelElement element) {
		throw new UnsupportedOperationException("Not implemented");
	}

	@Override
	public void removeConflictingSubElement(DiffModelElement conflictingElement) {
		throw new UnsupportedOperationException("Not implemented");
	}

	@Override
	public DiffCollection<DiffElement> getConflictingElements() {
		// For an AbstractDiffElement parent the result holds that parent, not this leaf.
		return this.parent.getConflictingElements();
	}

	@Override
	public DiffType getDiffType() {
		return this.parent.getDiffType();
	}

}
