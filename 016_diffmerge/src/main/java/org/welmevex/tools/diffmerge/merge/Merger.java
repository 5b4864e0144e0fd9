/*
 * Merges a diff model element toward the left or right side, with or without conflicts, after
 * setDiffModel has supplied the model the element must belong to.
 */
package org.welmevex.tools.diffmerge.merge;

import com.google.common.base.Optional;

import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;

public interface Merger extends EventBusParticipant {

	Optional<DiffModel> mergeFromLeftToRight(DiffModelElement element, boolean ignoreConflicts );
			
	Optional<DiffModel> mergeFromRightToLeft(DiffModelElement element, boolean ignoreConflicts);
	
	void setDiffModel(DiffModel model);

}
