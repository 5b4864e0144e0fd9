// Stands in for EMF Compare's ResourceAttachmentChangeMerger: adds or removes a root in the paired resource.
package org.eclipse.emf.compare.merge;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.ResourceAttachmentChange;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class ResourceAttachmentChangeMerger extends AbstractMerger {

	@Override
	public boolean isMergerFor(Diff target) {
		return target instanceof ResourceAttachmentChange;
	}

	@Override
	protected void apply(Diff diff, Comparison comparison, int source, int target, Monitor monitor) {
		EObject from = diff.getMatch().get(source), to = diff.getMatch().get(target);
		if (from != null && to == null) {
			for (Resource[] resources : comparison.getMatchedResources()) {
				// A root whose resource has no target counterpart is left uncopied, while EMF
				// Compare creates the missing target resource.
				if (resources[source] == from.eResource() && resources[target] != null) {
					copy(comparison, from, source, target, monitor, copy -> place(comparison,
							from.eResource().getContents(), from, resources[target].getContents(), copy, target));
				}
			}
		} else if (from == null && to != null) {
			delete(comparison, to, target);
		}
	}
}
