// Stands in for EMF Compare's AbstractMerger: merges a difference once, creating what it needs first.
package org.eclipse.emf.compare.merge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Diff;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.ReferenceChange;
import org.eclipse.emf.compare.ResourceAttachmentChange;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;

public abstract class AbstractMerger implements IMerger {

	private Registry registry;

	@Override
	public Registry getRegistry() {
		return registry;
	}

	@Override
	public void setRegistry(Registry registry) {
		this.registry = registry;
	}

	@Override
	public void copyLeftToRight(Diff target, Monitor monitor) {
		merge(target, Match.LEFT, Match.RIGHT, monitor);
	}

	@Override
	public void copyRightToLeft(Diff target, Monitor monitor) {
		merge(target, Match.RIGHT, Match.LEFT, monitor);
	}

	/**
	 * Only the differences that create the target element are merged first, through require, while
	 * EMF Compare also merges the differences this one requires or is equivalent to.
	 */
	private void merge(Diff diff, int source, int target, Monitor monitor) {
		if (!diff.isMerged()) {
			diff.setMerged(true);
			apply(diff, diff.getMatch().getComparison(), source, target, monitor);
		}
	}

	/** Makes the target side like the source side for the difference. */
	protected abstract void apply(Diff diff, Comparison comparison, int source, int target, Monitor monitor);

	/** The match's element on the target side, created first by merging the difference that adds it. */
	protected EObject require(Match match, int source, int target, Monitor monitor) {
		Comparison comparison = match.getComparison();
		for (Diff diff : comparison.getDifferences()) {
			if (match.get(target) == null && !diff.isMerged() && (diff instanceof ResourceAttachmentChange
					? diff.getMatch() == match
					: diff instanceof ReferenceChange && ((ReferenceChange) diff).getReference().isContainment()
							&& comparison.getMatch(((ReferenceChange) diff).getValue()) == match)) {
				IMerger merger = registry.getMerger(diff);
				if (source == Match.LEFT) {
					merger.copyLeftToRight(diff, monitor);
				} else {
					merger.copyRightToLeft(diff, monitor);
				}
			}
		}
		if (match.get(target) == null && match.get(source) != null && match.eContainer() instanceof Match) {
			require((Match) match.eContainer(), source, target, monitor);
		}
		return match.get(target);
	}

	protected static Object counterpart(Comparison comparison, Object value, int side) {
		Match match = value instanceof EObject ? comparison.getMatch((EObject) value) : null;
		return match == null ? value : match.get(side);
	}

	/** Puts value into the target list after the counterpart of the source value's nearest predecessor. */
	@SuppressWarnings("unchecked")
	protected static void place(Comparison comparison, List<?> sourceList, Object sourceValue, EList<?> targetList,
			Object value, int target) {
		EList<Object> list = (EList<Object>) targetList;
		int current = list.indexOf(value), index = 0;
		for (int i = sourceList.indexOf(sourceValue) - 1; i >= 0; i--) {
			int previous = list.indexOf(counterpart(comparison, sourceList.get(i), target));
			if (previous >= 0) {
				index = current >= 0 && current < previous ? previous : previous + 1;
				break;
			}
		}
		if (current < 0) {
			list.add(Math.min(index, list.size()), value);
		} else if (current != index) {
			list.move(Math.min(index, list.size() - 1), current);
		}
	}

	/** Copies a source subtree with its XMI ids, attaches it and maps its matches to the copies. */
	protected EObject copy(Comparison comparison, EObject original, int source, int target, Monitor monitor,
			Consumer<EObject> attach) {
		EcoreUtil.Copier copier = new EcoreUtil.Copier(true, false) {

			private static final long serialVersionUID = 1L;

			@Override
			public EObject get(Object key) {
				EObject copy = super.get(key);
				Match match = copy == null && key instanceof EObject ? comparison.getMatch((EObject) key) : null;
				return copy != null || !(key instanceof EObject) ? copy
						: match == null ? (EObject) key : require(match, source, target, monitor);
			}
		};
		EObject copy = copier.copy(original);
		attach.accept(copy);
		for (Map.Entry<EObject, EObject> entry : copier.entrySet()) {
			Match match = comparison.getMatch(entry.getKey());
			if (match != null) {
				match.set(target, entry.getValue());
			}
			if (entry.getKey().eResource() instanceof XMIResource && copy.eResource() instanceof XMIResource) {
				((XMIResource) copy.eResource()).setID(entry.getValue(),
						((XMIResource) entry.getKey().eResource()).getID(entry.getKey()));
			}
		}
		copier.copyReferences();
		return copy;
	}

	/** Deletes an element with its contents and the references to them. */
	protected static void delete(Comparison comparison, EObject element, int side) {
		List<EObject> elements = new ArrayList<EObject>(Collections.singleton(element));
		element.eAllContents().forEachRemaining(elements::add);
		for (EObject each : elements) {
			Match match = comparison.getMatch(each);
			if (match != null && match.get(side) == each) {
				match.set(side, null);
			}
		}
		EcoreUtil.delete(element, true);
	}

	protected static List<?> values(EObject element, EStructuralFeature feature) {
		Object value = element == null ? null : element.eGet(feature);
		return feature.isMany() ? (List<?>) value : value == null ? Collections.emptyList() : List.of(value);
	}
}
