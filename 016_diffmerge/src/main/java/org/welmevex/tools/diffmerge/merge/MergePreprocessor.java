package org.welmevex.tools.diffmerge.merge;

import java.util.List;

import org.welmevex.tools.diffmerge.model.DiffElement;
import org.welmevex.tools.diffmerge.model.collections.DiffCollection;

/**
 * When a merge process is started, the 
 * {@link #preprocessDiffElements(DiffCollection)} method is called
 * for a list of DiffElements.
 * 
 *
 */
public interface MergePreprocessor {

	/**
	 * The DiffElements are taken from a DiffModelElement of a DiffModel,
	 * which is a tree of DiffModelElements.
	 * 
	 * The returned list of DiffElements is merged afterwards in its order.
	 * 
	 * @param elements the DiffElements to merge
	 * @return the DiffElements in the order they are merged
	 */
	List<DiffElement> preprocessDiffElements( DiffCollection<DiffElement> elements);
	
}
