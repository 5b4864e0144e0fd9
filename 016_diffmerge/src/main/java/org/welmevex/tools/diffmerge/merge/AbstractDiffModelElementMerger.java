/*
 * Base for mergers that copy the diffs of a DiffModel tree element toward the left or right side.
 * It owns the MergePreprocessor that subclasses fetch through getProcessor to order diff elements
 * before merging. The default keeps the collection's order, and a MergeConfigUpdateEvent swaps it
 * for another.
 */
package org.welmevex.tools.diffmerge.merge;

import java.util.List;

import org.welmevex.tools.diffmerge.config.MergeConfigUpdateEvent;
import org.welmevex.tools.diffmerge.model.DiffElement;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.model.collections.DiffCollection;
import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;

/**
 * Illustration of the merge process using DiffElements
 * 
 * DiffModel
 * 	 |
 *   + DiffModelElement
 *   	|
 *      +--+ DiffModelElement
 *      |  |
 *      |  + DiffModelElement
 *      |  |
 *      |  + DiffElement
 *      + ....
 * 
 * 
 *
 */
abstract class AbstractDiffModelElementMerger {
	
	private MergePreprocessor processor;
	
	public AbstractDiffModelElementMerger() {
		processor = new SimpleMergePreprocessor();
	}

	/**
	 * Returns the diff model as it stands after the merge.
	 */
	public abstract DiffModel mergeFromLeftToRight(DiffModelElement element);
	
	public abstract DiffModel mergeFromRightToLeft(DiffModelElement element);
	
	public abstract void mergeModelFromLeftToRight( DiffModel model );
	
	public abstract void mergeModelFromRightToLeft( DiffModel model );
	
	/**
	 * Event-bus handler; the processor from the event replaces the current one for all later
	 * merges.
	 */
	@Handler
	public void setPreprocessor( MergeConfigUpdateEvent event ) {
		processor = event.getProcessor();
	}
	
	MergePreprocessor getProcessor() {
		return processor;
	}
	
	private class SimpleMergePreprocessor implements MergePreprocessor {

		@Override
		public List<DiffElement> preprocessDiffElements(DiffCollection<DiffElement> elements) {
			return elements.toList();
		}
		
	}
}
