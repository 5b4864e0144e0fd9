/*
 * Declares a node in a tree of diff results: an optional parent and sub-elements, the left, right
 * and optional origin EObjects, removal of sub-elements, and three DiffCollection views of
 * DiffElement entries.
 */
package org.welmevex.tools.diffmerge.model;

import com.google.common.base.Optional;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.welmevex.tools.diffmerge.model.collections.DiffCollection;

public interface DiffModelElement {

	/**
	 * This is a Guava Optional, so an element without a parent reports absent rather than null.
	 */
	public Optional<DiffModelElement> getParentElement();

	public List<DiffModelElement> getSubElements();

	public List<DiffModelElement> getAllSubElements();

	/**
	 * Removes a sub element.
	 * 
	 * @param subElement
	 */
	public void removeSubElement(DiffModelElement subElement);

	/**
	 * Removes a conflicting sub element.
	 * 
	 * @param subElement
	 */
	public void removeConflictingSubElement(DiffModelElement subElement);

	public EObject getLeftElement();

	public Optional<EObject> getOriginElement();

	public EObject getRightElement();

	public DiffCollection<DiffElement> getAllDiffElements();

	public DiffCollection<DiffElement> getDiffElements();

	public DiffCollection<DiffElement> getConflictingElements();

}
