/*
 * Callback for completed merges, given the affected resources and the diff/merge that performed
 * them.
 */
package org.welmevex.tools.diffmerge;

import org.eclipse.emf.ecore.resource.Resource;

public interface DiffMergeListener {

	void onMergeFromLeftToRight(IDiffMerge diffMerge, Resource... resources);

	void onMergeFromRightToLeft(IDiffMerge diffMerge, Resource... resources);
}
