/*
 * Declares callbacks tied to a namespace URI, one for each stage: matches, diffs and conflicts.
 * Each receives the comparison and a progress monitor.
 */
package org.welmevex.tools.diffmerge.match;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;

/**
 * Interface for Match Inspector.
 */
public interface MatchInspector {
	
	String getNamespaceURI();

	void postMatchesFound(Comparison comparison, Monitor monitor);

	void postDiffsFound(Comparison comparison, Monitor monitor);

	void postConflictsFound(Comparison comparison, Monitor monitor);
	
}
