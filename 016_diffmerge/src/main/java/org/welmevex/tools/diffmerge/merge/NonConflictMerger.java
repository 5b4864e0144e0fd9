/*
 * Merger variant that never copies a diff element marked as conflict. When the merged element has
 * conflicts, it does not detach the element itself. Instead it detaches from the containing
 * DiffModel every node of the element's subtree that shares no conflict with the element, and
 * merges those nodes. Elements without conflicts take the BasicMerger path, where the
 * mergeDiffElement override still skips conflicting diffs.
 */
package org.welmevex.tools.diffmerge.merge;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import org.welmevex.tools.diffmerge.model.DiffElement;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.model.collections.DiffCollection;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

class NonConflictMerger extends BasicMerger {

	private static final Logger LOG = LoggerFactory.getLogger(NonConflictMerger.class);

	@Override
	void mergeModelElementAndAllChildren(DiffModelElement modelElement, boolean leftToRight) {
		if( ! modelElement.getConflictingElements().isEmpty() ){
			Set<DiffModelElement> elementsToMerge = removeNonConflictingElementsFromModel( modelElement );
			for (DiffModelElement element : elementsToMerge) {
				mergeDiffModelElement(element, leftToRight);
			}
			// The model is replaced only if the element reports no conflicts at this point.
			fixModelElementIfItIsTheModel(modelElement);
		} else {
			super.mergeModelElementAndAllChildren(modelElement, leftToRight);
		}
	}

	/**
	 * Finds the DiffModel above the element, removes the chosen nodes from it and returns them for
	 * merging.
	 */
	private Set<DiffModelElement> removeNonConflictingElementsFromModel(DiffModelElement elementWithConflicts) {
		DiffModel model = getDiffModel(elementWithConflicts);
		Set<DiffModelElement> elementsToMerge = getElementsToRemove(elementWithConflicts);
		for (DiffModelElement child : elementsToMerge) {
			model.removeSubElement(child);
		}
		return elementsToMerge;
	}

	private Set<DiffModelElement> getElementsToRemove(DiffModelElement elementWithConflicts) {
		Set<DiffModelElement> result = Sets.newHashSet();
		DiffCollection<DiffElement> conflicts = elementWithConflicts.getConflictingElements();
		List<DiffModelElement> allSubElements = elementWithConflicts.getAllSubElements();
		// Example: if the element's conflicts are {c1, c2}, a node with conflicts {c3} or with
		// none is chosen, while a node with {c2} is kept.
		for (DiffModelElement node : allSubElements) {
			// Of the merged element's subtree, a node is kept only if it shares at least one
			// conflict with the element; every other node in it gets detached and merged.
			if( node.getConflictingElements().isEmpty() || !nodeContainsConflicts( node, conflicts ) ){
				result.add(node);
			}
		}
		return result;
	}
	
	/**
	 * True when the node's conflicts and the given ones share at least one element; a node without
	 * conflicts returns false at once.
	 */
	private boolean nodeContainsConflicts( DiffModelElement node, DiffCollection<DiffElement> conflicts ){
		DiffCollection<DiffElement> nodesConflicts = node.getConflictingElements();
		if( nodesConflicts.isEmpty() ){
			return false;
		}
		for (DiffElement conflict : conflicts) {
			if( nodesConflicts.contains(conflict) ){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Climbs parent links from the element until a DiffModel is found; reaching a node without a
	 * parent first raises MergeException.
	 */
	private DiffModel getDiffModel(DiffModelElement elementWithConflicts) {
		if( elementWithConflicts instanceof DiffModel ){
			return (DiffModel) elementWithConflicts;
		}
		DiffModel model = null;
		Optional<DiffModelElement> parentElement = null;
		DiffModelElement parent = elementWithConflicts;
		while(parent != null){
			if( parent instanceof DiffModel ){
				model = (DiffModel) parent;
				break;
			}
			parentElement = parent.getParentElement();
			if( parentElement.isPresent() ){
				parent = parentElement.get();
			} else {
				break;
			}
		}
		if(model == null){
			throw new MergeException(
					String.format(
							"DiffModelElement '%s' is not contained in a DiffModel",
							elementWithConflicts.toString()));
		}
		return model;
	}

	private void removeConflictsFromModel(DiffModel model, DiffCollection<DiffElement> conflicts) {
		List<DiffModelElement> removedElements = Lists.newLinkedList(); 
		List<DiffModelElement> allSubElements = model.getAllSubElements();
		for (DiffModelElement node : allSubElements) {
			DiffCollection<DiffElement> conflictingElements = node.getConflictingElements();
			if( ! conflictingElements.isEmpty() ){
				for (DiffElement conflict : conflicts) {
					if( conflictingElements.contains(conflict) ){
						if(removedElements.contains(conflict)){
							LOG.warn(String.format("Conflicting element '%s' was already added to collection",conflict.toString()));
						}
						removedElements.add(conflict);
						node.removeConflictingSubElement(conflict);
					}
				}
			}
		}
	}
	
	/**
	 * Diffs marked as conflict return here and are left unmerged.
	 */
	@Override
	void mergeDiffElement(DiffElement diffElement, boolean leftToRight) {
		if( diffElement.isConflict() ){
			return;
		}
		super.mergeDiffElement(diffElement, leftToRight);
	}
}
