/*
 * Merges a chosen element of a DiffModel tree in either direction. It first detaches the element
 * from its parent, then copies each of its diffs with the EMF Compare merger stored on the diff
 * element. Finally it swaps in an empty model when the whole conflict-free model was merged.
 * setModel must fill the model field before any merge, because getModel and the model-replacing
 * step both read it.
 */
package org.welmevex.tools.diffmerge.merge;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.List;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.merge.AbstractMerger;
import org.welmevex.tools.diffmerge.model.AbstractDiffElement;
import org.welmevex.tools.diffmerge.model.DiffElement;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelBuilder;
import org.welmevex.tools.diffmerge.model.DiffModelElement;

class BasicMerger extends AbstractDiffModelElementMerger {
	
	private DiffModel model;

	@Override
	public DiffModel mergeFromLeftToRight(DiffModelElement modelElement) {
		mergeModelElementAndAllChildren(modelElement, true);
		return getModel();
	}

	void mergeModelElementAndAllChildren(DiffModelElement modelElement, boolean leftToRight) {
		removeElementFromModel(modelElement);
		mergeDiffModelElement(modelElement, leftToRight);
		fixModelElementIfItIsTheModel(modelElement);
	}

	void removeElementFromModel(DiffModelElement child) {
		Optional<DiffModelElement> optional = child.getParentElement();
		if(optional.isPresent()){
			DiffModelElement parent = optional.get();
			removeChildFromParent(child, parent);
		}
	}

	/**
	 * Elements with conflicts are held in the parent's conflicting list, so they go through
	 * removeConflictingSubElement; once the parent holds no diff elements, its empty ancestors are
	 * pruned.
	 */
	private void removeChildFromParent(DiffModelElement modelElement, DiffModelElement parent) {
		if (modelElement.getConflictingElements().isEmpty()) {
			parent.removeSubElement(modelElement);
		} else {
			parent.removeConflictingSubElement(modelElement);
		}
		if(parent.getAllDiffElements().isEmpty()){
			removeParentFromModelTree(parent);
		}
	}

	/**
	 * Walks upward, removing each node from its parent, and stops after the first ancestor that
	 * still has other children. Example: root R has children A and X, A holds only B, and B was
	 * emptied; B is removed from A, then A from R, and R keeps X. The root itself is never
	 * removed.
	 */
	private void removeParentFromModelTree(DiffModelElement parent) {
		DiffModelElement childElement;
		while(parent.getParentElement().isPresent()){
			childElement = parent;
			parent = parent.getParentElement().get();
			if(parent.getSubElements().size() > 1){
				parent.removeSubElement(childElement);
				break;
			} else {
				parent.removeSubElement(childElement);
			}
		}
	}

	/**
	 * Inner nodes merge the collection from getAllDiffElements in the order the preprocessor
	 * returns; a leaf diff element is merged directly.
	 */
	void mergeDiffModelElement(DiffModelElement modelElement, boolean leftToRight) {
		if( !( modelElement instanceof AbstractDiffElement ) ){
			List<DiffElement> processedElements =  getProcessor().preprocessDiffElements(modelElement.getAllDiffElements());
			for (DiffElement diff : processedElements) {
				mergeDiffElement(diff, leftToRight);
			}
		} else {
			mergeDiffElement((AbstractDiffElement) modelElement, leftToRight);
		}
	}

	void mergeDiffElement(DiffElement diffElement, boolean leftToRight) {
		checkDiffElement(diffElement);
		AbstractDiffElement element = (AbstractDiffElement) diffElement;
		AbstractMerger merger = element.getMerger();
		Diff diff = element.getDiff();
		Monitor monitor = element.getMonitor();
		if (leftToRight) {
			merger.copyLeftToRight(diff, monitor);
		} else {
			merger.copyRightToLeft(diff, monitor);
		}
	}

	/**
	 * Only AbstractDiffElement carries the merger, diff and monitor needed to copy, so any other
	 * kind raises MergeException.
	 */
	void checkDiffElement(DiffElement element) {
		if (!(element instanceof AbstractDiffElement) ) {
			String type = element.getClass().getName();
			throw new MergeException("Error while merging DiffElement! Can not merge element of type "+type);
		}
	}

	/**
	 * Replaces the stored model with an empty one that keeps its three-way flag and both sides,
	 * but only when the merged element is the model and reports no conflicts.
	 */
	void fixModelElementIfItIsTheModel(DiffModelElement modelElement) {
		if (modelElement instanceof DiffModel && modelElement.getConflictingElements().isEmpty()) {
			DiffModel model = DiffModelBuilder
					.createNewBuilder()
					.createEmptyDiffModel(
							((DiffModel) modelElement).isThreeWay(),
							this.model.getLeftSide(),
							this.model.getRightSide());
			setModel(model);
		}
	}

	@Override
	public DiffModel mergeFromRightToLeft(DiffModelElement modelElement) {
		mergeModelElementAndAllChildren(modelElement, false);
		return getModel();
	}

	@Override
	public void mergeModelFromLeftToRight(DiffModel model) {
		mergeModelElementAndAllChildren(model, true);
	}

	@Override
	public void mergeModelFromRightToLeft(DiffModel model) {
		mergeModelElementAndAllChildren(model, false);
	}

	void setModel(DiffModel model) {
		this.model = model;
	}
	
	/**
	 * Throws NullPointerException with this message until setModel is called.
	 */
	DiffModel getModel() {
		return Preconditions.checkNotNull( model, "No model set!!!" );
	}
	
}
