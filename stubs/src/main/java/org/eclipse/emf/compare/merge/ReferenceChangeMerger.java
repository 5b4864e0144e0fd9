// Stands in for EMF Compare's ReferenceChangeMerger.
package org.eclipse.emf.compare.merge;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public class ReferenceChangeMerger extends AbstractMerger {

	@Override
	public boolean isMergerFor(Diff target) {
		return target instanceof ReferenceChange;
	}

	/**
	 * Picks between adding, moving, deleting and removing from what the source side holds now, not
	 * from the difference's kind as EMF Compare does.
	 */
	@Override
	protected void apply(Diff diff, Comparison comparison, int source, int target, Monitor monitor) {
		EReference reference = ((ReferenceChange) diff).getReference();
		EObject value = ((ReferenceChange) diff).getValue();
		EObject from = diff.getMatch().get(source), to = require(diff.getMatch(), source, target, monitor);
		if (to == null) {
			return;
		}
		if (!reference.isMany() && !reference.isContainment()) {
			EObject set = from == null ? null : (EObject) from.eGet(reference);
			Match match = set == null ? null : comparison.getMatch(set);
			to.eSet(reference, match == null ? set : require(match, source, target, monitor));
			return;
		}
		List<?> sources = values(from, reference);
		Object sourceValue = counterpart(comparison, value, source);
		EObject targetValue = (EObject) counterpart(comparison, value, target);
		if (sourceValue != null && sources.contains(sourceValue)) {
			if (targetValue == null && reference.isContainment()) {
				copy(comparison, (EObject) sourceValue, source, target, monitor,
						copy -> put(comparison, to, reference, sources, sourceValue, copy, target));
			} else if (targetValue == null) {
				targetValue = require(comparison.getMatch(value), source, target, monitor);
			}
			if (targetValue != null) {
				put(comparison, to, reference, sources, sourceValue, targetValue, target);
			}
		} else if (targetValue != null && reference.isContainment() && sourceValue == null) {
			delete(comparison, targetValue, target);
		} else if (targetValue != null && reference.isContainment()) {
			// moved away on the source side: into the counterpart of its source container
			EObject container = ((EObject) sourceValue).eContainer();
			EReference feature = ((EObject) sourceValue).eContainmentFeature();
			put(comparison, require(comparison.getMatch(container), source, target, monitor), feature,
					values(container, feature), sourceValue, targetValue, target);
		} else if (targetValue != null && !reference.isContainment()) {
			values(to, reference).remove(targetValue);
		}
	}

	private static void put(Comparison comparison, EObject to, EReference reference, List<?> sources,
			Object sourceValue, EObject value, int target) {
		if (reference.isMany()) {
			place(comparison, sources, sourceValue, (EList<?>) to.eGet(reference), value, target);
		} else {
			to.eSet(reference, value);
		}
	}
}
