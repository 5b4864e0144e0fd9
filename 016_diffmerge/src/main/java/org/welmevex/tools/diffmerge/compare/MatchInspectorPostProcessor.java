/*
 * Adapts a MatchInspector to EMF Compare's post-processor interface. The match, diff and conflict
 * phases are forwarded to the inspector's callbacks, and the requirements, equivalences and
 * comparison phases do nothing. ComparatorBuilder creates one per inspector and registers it under
 * a pattern compiled from the inspector's namespace URI.
 */
package org.welmevex.tools.diffmerge.compare;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.postprocessor.IPostProcessor;
import org.welmevex.tools.diffmerge.match.MatchInspector;

class MatchInspectorPostProcessor implements IPostProcessor {
	private final MatchInspector inspector;

	MatchInspectorPostProcessor(final MatchInspector inspector) {
		this.inspector = inspector;
	}

	@Override
	public void postMatch(Comparison comparison, Monitor monitor) {
		this.inspector.postMatchesFound(comparison, monitor);
	}

	@Override
	public void postDiff(Comparison comparison, Monitor monitor) {
		this.inspector.postDiffsFound(comparison, monitor);
	}
	
	@Override
	public void postRequirements(Comparison comparisonResult, Monitor monitor) {
		//not supported
	}
	
	@Override
	public void postEquivalences(Comparison comparison, Monitor monitor) {
		//not supported
	}
	
	@Override
	public void postConflicts(Comparison comparison, Monitor monitor) {
		this.inspector.postConflictsFound(comparison, monitor);
	}
	
	@Override
	public void postComparison(Comparison comparison, Monitor monitor) {
		//not supported
	}

}
