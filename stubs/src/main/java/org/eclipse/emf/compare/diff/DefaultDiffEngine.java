// Stands in for EMF Compare's DefaultDiffEngine: compares each match's sides feature by feature.
package org.eclipse.emf.compare.diff;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.DifferenceKind;
import org.eclipse.emf.compare.DifferenceSource;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DefaultDiffEngine implements IDiffEngine {

	private final IDiffProcessor processor;

	public DefaultDiffEngine(IDiffProcessor processor) {
		this.processor = processor;
	}

	protected FeatureFilter createFeatureFilter() {
		return new FeatureFilter();
	}

	/** Two-way compares left with right; three-way compares each side with the origin. */
	@Override
	public void diff(Comparison comparison, Monitor monitor) {
		FeatureFilter filter = createFeatureFilter();
		for (Match match : comparison.getAllMatches()) {
			if (comparison.isThreeWay()) {
				diff(comparison, match, Match.LEFT, Match.ORIGIN, DifferenceSource.LEFT, filter);
				diff(comparison, match, Match.RIGHT, Match.ORIGIN, DifferenceSource.RIGHT, filter);
			} else {
				diff(comparison, match, Match.LEFT, Match.RIGHT, DifferenceSource.LEFT, filter);
			}
		}
	}

	private void diff(Comparison comparison, Match match, int side, int reference, DifferenceSource source,
			FeatureFilter filter) {
		EObject changed = match.get(side), base = match.get(reference);
		if (changed == null || base == null) {
			EObject root = changed != null ? changed : base;
			if (root != null && root.eContainer() == null && root.eResource() != null) {
				processor.resourceAttachmentChange(match, root.eResource().getURI().toString(),
						changed != null ? DifferenceKind.ADD : DifferenceKind.DELETE, source);
			}
			return;
		}
		for (EStructuralFeature feature : changed.eClass().getEAllStructuralFeatures()) {
			if (feature instanceof EAttribute ? filter.isIgnoredAttribute((EAttribute) feature)
					: filter.isIgnoredReference(match, (EReference) feature)) {
				continue;
			}
			boolean containment = feature instanceof EReference && ((EReference) feature).isContainment();
			if (!feature.isMany() && !containment) {
				Object value = changed.eGet(feature), old = base.eGet(feature);
				if (!Objects.equals(key(comparison, value), key(comparison, old))) {
					report(match, feature, value != null ? value : old, DifferenceKind.CHANGE, source);
				}
				continue;
			}
			List<?> values = values(changed, feature), olds = values(base, feature);
			boolean[] kept = new boolean[olds.size()];
			List<Integer> positions = new ArrayList<Integer>();
			List<Object> common = new ArrayList<Object>();
			for (Object value : values) {
				Object key = key(comparison, value);
				int position = -1;
				for (int i = 0; i < olds.size() && position < 0; i++) {
					position = !kept[i] && Objects.equals(key, key(comparison, olds.get(i))) ? i : -1;
				}
				if (position >= 0) {
					kept[position] = true;
					positions.add(position);
					common.add(value);
				} else {
					boolean moved = containment && key instanceof Match && ((Match) key).get(reference) != null;
					report(match, feature, value, moved ? DifferenceKind.MOVE : DifferenceKind.ADD, source);
				}
			}
			for (int i = 0; i < olds.size(); i++) {
				Object key = key(comparison, olds.get(i));
				if (!kept[i] && !(containment && key instanceof Match && ((Match) key).get(side) != null)) {
					report(match, feature, olds.get(i), DifferenceKind.DELETE, source);
				}
			}
			if (feature.isMany() && filter.checkForOrderingChanges(feature)) {
				boolean[] inOrder = longestIncreasing(positions);
				for (int i = 0; i < common.size(); i++) {
					if (!inOrder[i]) {
						report(match, feature, common.get(i), DifferenceKind.MOVE, source);
					}
				}
			}
		}
	}

	/** Marks the longest run of positions that keeps its order; the others have moved. */
	private static boolean[] longestIncreasing(List<Integer> positions) {
		int n = positions.size(), length = 0;
		int[] tails = new int[n], previous = new int[n];
		for (int i = 0; i < n; i++) {
			int low = 0, high = length;
			while (low < high) {
				int mid = (low + high) / 2;
				if (positions.get(tails[mid]) < positions.get(i)) {
					low = mid + 1;
				} else {
					high = mid;
				}
			}
			previous[i] = low > 0 ? tails[low - 1] : -1;
			tails[low] = i;
			length = Math.max(length, low + 1);
		}
		boolean[] result = new boolean[n];
		for (int i = length > 0 ? tails[length - 1] : -1; i >= 0; i = previous[i]) {
			result[i] = true;
		}
		return result;
	}

	private void report(Match match, EStructuralFeature feature, Object value, DifferenceKind kind,
			DifferenceSource source) {
		if (feature instanceof EAttribute) {
			processor.attributeChange(match, (EAttribute) feature, value, kind, source);
		} else {
			processor.referenceChange(match, (EReference) feature, (EObject) value, kind, source);
		}
	}

	/** An element stands for its match, so corresponding elements of both sides compare equal. */
	private static Object key(Comparison comparison, Object value) {
		// Plain values are compared with Objects.equals here, so two arrays with equal contents
		// count as different. EMF Compare's equality helper compares arrays element by element.
		Match match = value instanceof EObject ? comparison.getMatch((EObject) value) : null;
		return match != null ? match : value;
	}

	private static List<?> values(EObject element, EStructuralFeature feature) {
		Object value = element.eGet(feature);
		return feature.isMany() ? (List<?>) value : value == null ? Collections.emptyList() : List.of(value);
	}
}
