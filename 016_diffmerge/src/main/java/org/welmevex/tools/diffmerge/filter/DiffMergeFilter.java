/*
 * Declares a chainable filter configuration. Every method returns a DiffMergeFilter. Callers
 * choose whether ordering changes, chosen or all attributes and references, or features named by
 * string are left out of a diff-merge run. The clear method resets every choice.
 */
package org.welmevex.tools.diffmerge.filter;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.welmevex.tools.diffmerge2.joint.config.Config;

public interface DiffMergeFilter extends Config {
	
	
	DiffMergeFilter ignoreOrderingChanges(boolean value);
	
	DiffMergeFilter ignoreAttributes(EAttribute... attributes);

	DiffMergeFilter ignoreAllAttributes(boolean value);

	DiffMergeFilter ignoreAllReferences(boolean value);

	DiffMergeFilter ignoreReferences(EReference... references);

	
	DiffMergeFilter ignoreAllBut(EStructuralFeature... features);
	
	
	DiffMergeFilter ignoreAllByName(String... featureNames);

	
	/**
	 * Inverse of ignoreAllByName: the names given are the ones kept rather than skipped.
	 */
	DiffMergeFilter ignoreAllButNames(String... featureNames);

	/**
	 * Clear all defined filters
	 */
	DiffMergeFilter clear();
	
}
