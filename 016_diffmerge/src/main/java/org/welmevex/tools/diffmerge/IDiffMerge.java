/*
 * Public contract of a diff/merge. It compares models two- or three-way, merges single diff
 * elements in either direction, and exposes configs, a filter and merge listeners.
 */
package org.welmevex.tools.diffmerge;

import org.eclipse.emf.common.notify.Notifier;
import org.welmevex.tools.diffmerge.config.CompareConfig;
import org.welmevex.tools.diffmerge.config.MergeConfig;
import org.welmevex.tools.diffmerge.filter.DiffMergeFilter;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;

public interface IDiffMerge extends EventBusParticipant {

	DiffModel compare(Notifier left, Notifier origin, Notifier right);

	DiffModel compare(Notifier left, Notifier right);

	/**
	 * ToLeft merges the element's right-side state into the left model; ToRight goes the other
	 * way.
	 */
	void mergeElementToLeft(DiffModelElement element,
			final boolean ignoreConflicts);

	void mergeElementToRight(DiffModelElement element,
			final boolean ignoreConflicts);

	CompareConfig getCompareConfig();

	MergeConfig getMergeConfig();

	DiffMergeFilter getDiffMergeFilter();

	/**
	 * Replaces the config that getCompareConfig returns.
	 */
	void setDiffMergeConfig(CompareConfig config);

	void addDiffMergeListener(DiffMergeListener listener);

	void removeListener(DiffMergeListener listener);

}
