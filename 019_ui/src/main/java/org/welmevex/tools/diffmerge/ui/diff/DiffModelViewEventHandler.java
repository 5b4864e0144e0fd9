/*
 * Updates a tree viewer from blackboard events: a diff-model change replaces the stored model and
 * the viewer input, and a select-next event moves the tree selection through the model's flat list
 * of diff elements. The first handler sets the shared model field, which the navigation handler
 * and its helpers read. A model change event must therefore arrive before any navigation event.
 * Models that report a match are wrapped in MatchingDiffModel, whose empty lists leave nothing to
 * select.
 */
package org.welmevex.tools.diffmerge.ui.diff;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;
import org.welmevex.tools.diffmerge.model.DiffElement;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.model.collections.DiffCollection;
import org.welmevex.tools.diffmerge2.joint.event.DiffModelChangedEvent;
import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;

/**
 * This class handles events from the blackboard
 * 
 */
class DiffModelViewEventHandler {
	private final TreeViewer treeViewer;
	private DiffModel model;

	DiffModelViewEventHandler(final TreeViewer treeViewer) {
		this.treeViewer = treeViewer;
	}

	/**
	 * Updates the underlying diff model
	 * 
	 * @param event
	 */
	@Handler
	public void diffModelChangedEventHandler(final DiffModelChangedEvent event) {
		// Set before setInput so that the new input is shown expanded three levels deep.
		treeViewer.setAutoExpandLevel(3);
		// A matching model is wrapped, so the tree and the navigation code see no sub-elements and
		// empty diff lists.
		if (event.getDiffModel().match()) {
			model = new MatchingDiffModel(event.getDiffModel());
		} else {
			model = event.getDiffModel();
		}
		treeViewer.setInput(model);
		final List<DiffModelElement> subElements = model.getSubElements();
		// Selects the first tree item only when there is content; a MatchingDiffModel always
		// returns an empty list, so it is skipped.
		if (!subElements.isEmpty()) {
			TreeItem item = treeViewer.getTree().getItem(0);
			treeViewer.getTree().select(item);
		}
	}

	/**
	 * Selects the next diff element in the diff model
	 * 
	 * @param event
	 */
	@Handler
	public void selectNextDiffElementEventHandler(final SelectNextDiffElementEvent event) {
		IStructuredSelection selection = (IStructuredSelection) treeViewer.getSelection();

		DiffModelElement element = (DiffModelElement) selection.getFirstElement();
		// nothing selected
		if (element == null) {
			setFirstModelElementAsSelected();
			return;
		}
		// Position in model.getAllDiffElements() from which the step below moves by one.
		int idx;
		if (element instanceof DiffElement) {
			idx = getPositionInDiffModel(element);
		} else {
			// use the first element for conflicts
			DiffElement first = element.getAllDiffElements().getFirst();
			// For a conflict, the step starts from its first diff element: if that is at 4, "next"
			// sets idx 3 so ++idx selects 4, and "previous" sets idx 4 so --idx selects 3.
			int firstPosition = getPositionInDiffModel(first);

			if (event.isNext()) {
				idx = firstPosition - 1;
			} else {
				idx = firstPosition;
			}
		}
		DiffCollection<DiffElement> diffElements = model.getAllDiffElements();
		DiffElement next;
		if (event.isNext()) {
			// Wraps around: "next" from the last index selects index 0, and "previous" from index
			// 0 selects the last one. If indexOf gave -1, "next" selects index 0.
			if (idx < diffElements.size() - 1) {
				next = diffElements.get(++idx);
			} else {
				next = diffElements.get(0);
			}
		} else {
			if (idx > 0) {
				next = diffElements.get(--idx);
			} else {
				next = diffElements.get(diffElements.size() - 1);
			}
		}
		treeViewer.setSelection(new StructuredSelection(next), true);
	}

	/**
	 * Returns without selecting when no model has arrived yet, or when the model matches and so
	 * has no diff elements.
	 */
	private void setFirstModelElementAsSelected() {
		if (model == null || model.match()) {
			// no elements
			return;
		}
		// FIXME can this happen?
		DiffElement first = model.getAllDiffElements().getFirst();
		treeViewer.setSelection(new StructuredSelection(first), true);
	}

	/**
	 * Index in the model's flat diff list, or -1 if the element is not in it.
	 */
	private int getPositionInDiffModel(final DiffModelElement element) {
		return model.getAllDiffElements().indexOf(element);
	}

}
