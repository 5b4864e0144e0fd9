// Stands in for EMF Compare's AttributeChangeMerger.
package org.eclipse.emf.compare.merge;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.AttributeChange;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

public class AttributeChangeMerger extends AbstractMerger {

	@Override
	public boolean isMergerFor(Diff target) {
		return target instanceof AttributeChange;
	}

	/**
	 * Adds, moves or removes according to whether the source list holds the value, not according
	 * to the difference's kind as EMF Compare does.
	 */
	@Override
	protected void apply(Diff diff, Comparison comparison, int source, int target, Monitor monitor) {
		EAttribute attribute = ((AttributeChange) diff).getAttribute();
		Object value = ((AttributeChange) diff).getValue();
		EObject from = diff.getMatch().get(source), to = require(diff.getMatch(), source, target, monitor);
		if (from == null || to == null) {
			return;
		}
		if (!attribute.isMany()) {
			to.eSet(attribute, from.eGet(attribute));
		} else if (values(from, attribute).contains(value)) {
			place(comparison, values(from, attribute), value, (EList<?>) to.eGet(attribute), value, target);
		} else {
			((EList<?>) to.eGet(attribute)).remove(value);
		}
	}
}
