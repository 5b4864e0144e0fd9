/*
 * Root of the diff tree: holds the top-level Match nodes, the compared left and right notifiers
 * and the three-way flag, with no Match, parent or diff elements of its own. Aggregate queries
 * such as getAllDiffElements, getConflictingElements and match recurse into the top-level nodes.
 * The removal methods push a request down to the nodes of the tree and then drop the element from
 * the root's own list.
 */
package org.welmevex.tools.diffmerge.model;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.welmevex.tools.diffmerge.model.collections.DiffCollection;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

/**
 * Default implementation of a {@link DiffModel}.
 */
class DiffModelImpl implements DiffModel {

	/**
	 * Top-level nodes, added by the builder through addNode, which rejects null and skips
	 * duplicates.
	 */
	private final List<DiffModelElement> nodes = Lists.newLinkedList();
	private final boolean isThreeWay;
	private final Notifier left;
	private final Notifier right;

	DiffModelImpl(boolean isThreeWay, Notifier left, Notifier right) {
		this.isThreeWay = isThreeWay;
		this.left = left;
		this.right = right;
	}

	@Override
	public boolean isThreeWay() {
		return isThreeWay;
	}

	@Override
	public Optional<DiffModelElement> getParentElement() {
		// is the root
		return Optional.absent();
	}

	@Override
	public String toString() {
		return String.format("%d change(s) found ", getAllDiffElements().size());
	}

	@Override
	public List<DiffModelElement> getSubElements() {
		return ImmutableList.copyOf(nodes);
	}

	@Override
	public List<DiffModelElement> getAllSubElements() {
		List<DiffModelElement> result = Lists.newLinkedList();
		result.addAll(nodes);

		for (DiffModelElement node : nodes) {
			result.addAll(node.getAllSubElements());
		}

		return ImmutableList.copyOf(result);
	}

	@Override
	public DiffCollection<DiffElement> getAllDiffElements() {
		// The root holds no diffs itself, so the total is the union of each top node's subtree.
		DiffCollection<DiffElement> collection = DiffElementCollection.createNewCollection();
		for (DiffModelElement node : nodes) {
			collection.add(node.getAllDiffElements());
		}
		return collection;
	}

	public DiffCollection<DiffElement> getDiffElements() {
		// Always a new empty collection, because the root stores no diffs.
		return DiffElementCollection.createNewCollection();
	}

	boolean addNode(DiffModelElement node) {
		Preconditions.checkNotNull(node);
		if (!nodes.contains(node))
			return nodes.add(node);
		return false;
	}

	/**
	 * The root has no Match, so its left, right and origin objects are all absent.
	 */
	public EObject getLeftElement() {
		return null;
	}

	public Optional<EObject> getOriginElement() {
		return Optional.absent();
	}

	public EObject getRightElement() {
		return null;
	}

	public boolean match() {
		// if a difference exist, this is marked as not match
		if (getAllDiffElements().size() == 0)
			return true;
		return false;
	}

	/**
	 * Number of removals that took effect during the current removeSubElement call; reset at its
	 * start and read at its end.
	 */
	int removeCnt = 0;

	@Override
	public void removeSubElement(DiffModelElement element) {
		removeCnt = 0;

		// Each top node and all its descendants are asked to drop the element, then the root drops
		// it too; more than one effective removal is logged as a warning. Example: an element
		// listed under two nodes yields removeCnt 2 and a warning.
		for (DiffModelElement node : nodes) {
			// remove the element from the node and its whole subtree
			removeElementFromSubElements(node, element);
		}
		if (nodes.remove(element))
			removeCnt++;

		if (1 < removeCnt)
			LoggerFactory.getLogger(DiffModelElementImpl.class).warn(String.format("Element \'%s\' was \'%d\' time removed ", element.toString(), removeCnt));
	}

	private void removeElementFromSubElements(DiffModelElement root, DiffModelElement elementToRemove) {
		// Descendants are handled before root itself; because each descendant recurses over its
		// own descendants too, a node two or more levels down is reached more than once.
		for (DiffModelElement sub : root.getAllSubElements()) {
			removeElementFromSubElements(sub, elementToRemove);
		}

		// Counted only if the child held the element and no longer does, so a refused removal or
		// a repeated visit is not counted.
		final boolean contained = root.getSubElements().contains(elementToRemove);
		root.removeSubElement(elementToRemove);
		if (contained && !root.getSubElements().contains(elementToRemove))
			removeCnt++;
	}

	@Override
	public void removeConflictingSubElement(DiffModelElement conflictingElement) {
		// Asks every node of the tree to drop the conflicting element, then removes it from the
		// top level; nodes log and skip it when it has no conflicts.
		List<DiffModelElement> subElements = getAllSubElements();
		for (DiffModelElement node : subElements) {
			node.removeConflictingSubElement(conflictingElement);
		}
		nodes.remove(conflictingElement);
	}

	@Override
	public DiffCollection<DiffElement> getConflictingElements() {
		DiffCollection<DiffElement> conflicts = DiffElementCollection.createNewCollection();
		for (DiffModelElement node : nodes) {
			conflicts.add(node.getConflictingElements());
		}
		return conflicts;
	}

	@Override
	public Notifier getLeftSide() {
		return left;
	}

	@Override
	public Notifier getRightSide() {
		return right;
	}

}
