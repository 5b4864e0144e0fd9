/*
 * A node of the diff tree tied to one EMF Compare Match, holding the diff elements recorded for
 * that Match and child nodes for Matches nested in it. The builder fills it through addDiff,
 * addNode and setParent; queries rebuild fresh collections on each call by recursing into child
 * nodes. Removal is split by conflict status: removeSubElement acts only on elements without
 * conflicts, removeConflictingSubElement only on elements with them. The identifier supplies the
 * display name used by toString.
 */
package org.welmevex.tools.diffmerge.model;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EObject;
import org.welmevex.tools.diffmerge.model.collections.DiffCollection;
import org.welmevex.tools.diffmerge.model.identifier.ModelIdentifier;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

class DiffModelElementImpl implements DiffModelElement {

	private final static Logger LOG = LoggerFactory.getLogger(DiffModelElementImpl.class);

	/**
	 * Child nodes for nested Matches; diff elements are kept in diffs, not here.
	 */
	private final List<DiffModelElement> nodes = Lists.newLinkedList();
	/**
	 * Set at most once, because setParent throws on a second call.
	 */
	private DiffModelElement parent;
	private final DiffCollection<DiffElement> diffs = DiffElementCollection.createNewCollection();
	private final Match match;
	private final ModelIdentifier identifier;

	DiffModelElementImpl(Match match, ModelIdentifier identifier) {
		this.match = match;
		this.identifier = identifier;
	}

	@Override
	public Optional<DiffModelElement> getParentElement() {
		return Optional.fromNullable(parent);
	}

	@Override
	public String toString() {
		// Counts diffs in the whole subtree, not only this node's own.
		int cnt = getAllDiffElements().size();
		EObject element = getMatchingElement();
		String name = identifier.getName(element);

		return String.format("%d difference(s) in %s", cnt, name);
	}

	/**
	 * Prefers the left object of the Match and falls back to the right; a Match with neither makes
	 * toString throw DiffModelException.
	 */
	private EObject getMatchingElement() {
		EObject element = match.getLeft();
		if (element == null)
			element = match.getRight();

		if (element == null)
			throw new DiffModelException("Either left nor right matching element found");

		return element;
	}

	@Override
	public List<DiffModelElement> getSubElements() {
		List<DiffModelElement> subs = Lists.newLinkedList();
		// Own diff elements come first, then child nodes; the result is an immutable copy, so
		// changes must go through the add and remove methods.
		subs.addAll(getDiffElements().toList());
		subs.addAll(nodes);
		return ImmutableList.copyOf(subs);
	}

	@Override
	public List<DiffModelElement> getAllSubElements() {
		// Returns descendant nodes only, never diff elements: direct children first, then each
		// child's descendants in order. Example: children X and Y with Z under X gives [X, Y, Z].
		List<DiffModelElement> result = Lists.newLinkedList();
		result.addAll(nodes);

		for (DiffModelElement node : nodes) {
			result.addAll(node.getAllSubElements());
		}

		return ImmutableList.copyOf(result);
	}

	@Override
	public DiffCollection<DiffElement> getAllDiffElements() {
		// Own diffs first, then each child's whole subtree, built into a new collection each call.
		List<DiffElement> result = Lists.newLinkedList(diffs);

		for (DiffModelElement sub : nodes) {
			result.addAll(sub.getAllDiffElements().toList());
		}

		return DiffElementCollection.createNewCollection(result);
	}

	public DiffCollection<DiffElement> getDiffElements() {
		return DiffElementCollection.createNewCollection(diffs.toList());
	}

	void setParent(DiffModelElement parent) {
		if (this.parent != null)
			throw new DiffModelException("Parent is allready set");
		this.parent = parent;
	}

	boolean addNode(DiffModelElement node) {
		// For DiffModelElementImpl children, contains compares by identity because this class does
		// not override equals.
		if (!nodes.contains(node))
			return nodes.add(node);
		return false;
	}

	boolean addDiff(DiffElement diff) {
		return diffs.add(diff);
	}

	Match getMatch() {
		return match;
	}

	public EObject getLeftElement() {
		return match.getLeft();
	}

	public EObject getRightElement() {
		return match.getRight();
	}

	public Optional<EObject> getOriginElement() {
		return Optional.fromNullable(match.getOrigin());
	}

	@Override
	public void removeSubElement(DiffModelElement element) {
		// Refuses, and logs instead of throwing, when the element reports any conflicting
		// elements.
		if (!element.getConflictingElements().isEmpty()) {
			LOG.error(String.format("DiffModelElement \'%s\' has conflicts. Element does not get removed", element.toString()));
			return;
		}
		removeElement(element, false);
	}

	private void removeElement(DiffModelElement element, boolean ignoreConflict) {
		// Diff elements are removed from diffs and anything else from child nodes; the flag lets
		// removeConflictingSubElement drop a conflicting diff that would otherwise be kept.
		if (element instanceof DiffElement) {
			removeDiffElement((DiffElement) element, ignoreConflict);
		} else {
			removeModelElement(element);
		}
	}

	@Override
	public void removeConflictingSubElement(DiffModelElement conflictingElement) {

		if (conflictingElement.getConflictingElements().isEmpty()) {
			LOG.error(String.format("DiffModelElement \'%s\' has no conflicts. Element does not get removed", conflictingElement.toString()));
			return;
		}

		removeElement(conflictingElement, true);
	}

	private void removeModelElement(DiffModelElement element) {
		nodes.remove(element);
	}

	private void removeDiffElement(DiffElement element, boolean ignoreConflict) {
		if (!element.isConflict() || ignoreConflict)
			diffs.remove(element);
	}

	@Override
	public DiffCollection<DiffElement> getConflictingElements() {
		DiffCollection<DiffElement> conflicts = DiffElementCollection.createNewCollection();

		// Scans the whole subtree through getAllDiffElements and keeps only diffs flagged as
		// conflicts.
		for (DiffElement element : getAllDiffElements()) {
			if (element.isConflict())
				conflicts.add(element);
		}
		return conflicts;
	}

	@Override
	public int hashCode() {
		// Covers the diffs and child nodes as well, so the value changes whenever either list
		// changes.
		return Objects.hashCode(diffs, match, nodes);
	}

}
