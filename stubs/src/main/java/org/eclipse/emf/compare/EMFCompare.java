// Stands in for EMF Compare's EMFCompare: runs matching, differencing, conflict detection and the post-processors.
package org.eclipse.emf.compare;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.diff.DefaultDiffEngine;
import org.eclipse.emf.compare.diff.DiffBuilder;
import org.eclipse.emf.compare.diff.IDiffEngine;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.impl.MatchEngineFactoryRegistryImpl;
import org.eclipse.emf.compare.postprocessor.IPostProcessor;
import org.eclipse.emf.compare.postprocessor.PostProcessorDescriptorRegistryImpl;
import org.eclipse.emf.compare.scope.IComparisonScope;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class EMFCompare {

	private final IMatchEngine.Factory.Registry matchEngines;

	private final IDiffEngine diffEngine;

	private final IPostProcessor.Descriptor.Registry postProcessors;

	private EMFCompare(Builder builder) {
		matchEngines = builder.matchEngines != null ? builder.matchEngines
				: MatchEngineFactoryRegistryImpl.createStandaloneInstance();
		diffEngine = builder.diffEngine != null ? builder.diffEngine : new DefaultDiffEngine(new DiffBuilder());
		postProcessors = builder.postProcessors != null ? builder.postProcessors
				: new PostProcessorDescriptorRegistryImpl();
	}

	public static Builder builder() {
		return new Builder();
	}

	public static IComparisonScope createDefaultScope(Notifier left, Notifier right) {
		return createDefaultScope(left, right, null);
	}

	public static IComparisonScope createDefaultScope(Notifier left, Notifier right, Notifier origin) {
		return new Scope(left, right, origin);
	}

	public Comparison compare(IComparisonScope scope) {
		return compare(scope, new BasicMonitor());
	}

	public Comparison compare(IComparisonScope scope, Monitor monitor) {
		Comparison comparison = matchEngines.getHighestRankingMatchEngineFactory(scope).getMatchEngine()
				.match(scope, monitor);
		List<IPostProcessor> processors = postProcessors.getPostProcessors(scope);
		processors.forEach(p -> p.postMatch(comparison, monitor));
		diffEngine.diff(comparison, monitor);
		processors.forEach(p -> p.postDiff(comparison, monitor));
		// EMF Compare runs its requirement and equivalence engines before these hooks. This stub
		// never computes requirements or equivalences, so the post-processors see none.
		processors.forEach(p -> p.postRequirements(comparison, monitor));
		processors.forEach(p -> p.postEquivalences(comparison, monitor));
		if (comparison.isThreeWay()) {
			// EMF Compare's conflict detector also records pseudo conflicts, where both sides make
			// the same change or delete the same element. This check joins only pairs that differ,
			// so identical changes on both sides give no Conflict at all.
			detectConflicts(comparison);
			processors.forEach(p -> p.postConflicts(comparison, monitor));
		}
		processors.forEach(p -> p.postComparison(comparison, monitor));
		return comparison;
	}

	private static void detectConflicts(Comparison comparison) {
		List<Diff> differences = comparison.getDifferences();
		for (Diff left : differences) {
			for (Diff right : differences) {
				if (left.getSource() == DifferenceSource.LEFT && right.getSource() == DifferenceSource.RIGHT
						&& (conflicting(comparison, left, right) || conflicting(comparison, right, left))) {
					join(comparison, left, right);
				}
			}
		}
	}

	/** Both change one single-valued feature of a match differently, or a deletes what b changes or references. */
	private static boolean conflicting(Comparison comparison, Diff a, Diff b) {
		EStructuralFeature feature = feature(a);
		if (a.getMatch() == b.getMatch() && feature != null && feature == feature(b) && !feature.isMany()
				&& a.getKind() == DifferenceKind.CHANGE && b.getKind() == DifferenceKind.CHANGE
				&& !Objects.equals(key(comparison, value(a)), key(comparison, value(b)))) {
			return true;
		}
		Match deleted = deleted(comparison, a);
		if (deleted == null || b.getKind() == DifferenceKind.DELETE) {
			return false;
		}
		for (EObject match = b.getMatch(); match instanceof Match; match = match.eContainer()) {
			if (match == deleted) {
				return true;
			}
		}
		return b instanceof ReferenceChange && comparison.getMatch(((ReferenceChange) b).getValue()) == deleted;
	}

	private static Match deleted(Comparison comparison, Diff diff) {
		if (diff.getKind() != DifferenceKind.DELETE) {
			return null;
		}
		if (diff instanceof ResourceAttachmentChange) {
			return diff.getMatch();
		}
		if (diff instanceof ReferenceChange && ((ReferenceChange) diff).getReference().isContainment()) {
			return comparison.getMatch(((ReferenceChange) diff).getValue());
		}
		return null;
	}

	private static EStructuralFeature feature(Diff diff) {
		return diff instanceof AttributeChange ? ((AttributeChange) diff).getAttribute()
				: diff instanceof ReferenceChange ? ((ReferenceChange) diff).getReference() : null;
	}

	private static Object value(Diff diff) {
		return diff instanceof AttributeChange ? ((AttributeChange) diff).getValue() : ((ReferenceChange) diff).getValue();
	}

	private static Object key(Comparison comparison, Object value) {
		Match match = value instanceof EObject ? comparison.getMatch((EObject) value) : null;
		return match != null ? match : value;
	}

	private static void join(Comparison comparison, Diff left, Diff right) {
		Conflict conflict = left.getConflict() != null ? left.getConflict() : right.getConflict();
		if (conflict == null) {
			conflict = new Conflict();
			comparison.getConflicts().add(conflict);
		}
		for (Diff diff : Arrays.asList(left, right)) {
			Conflict old = diff.getConflict();
			for (Diff member : old != null && old != conflict ? old.getDifferences() : Arrays.asList(diff)) {
				if (member.getConflict() != conflict) {
					member.setConflict(conflict);
					conflict.getDifferences().add(member);
				}
			}
			if (old != null && old != conflict) {
				comparison.getConflicts().remove(old);
			}
		}
	}

	private record Scope(Notifier getLeft, Notifier getRight, Notifier getOrigin) implements IComparisonScope {
	}

	public static class Builder {

		private IMatchEngine.Factory.Registry matchEngines;

		private IDiffEngine diffEngine;

		private IPostProcessor.Descriptor.Registry postProcessors;

		public Builder setMatchEngineFactoryRegistry(IMatchEngine.Factory.Registry registry) {
			this.matchEngines = registry;
			return this;
		}

		public Builder setDiffEngine(IDiffEngine diffEngine) {
			this.diffEngine = diffEngine;
			return this;
		}

		public Builder setPostProcessorRegistry(IPostProcessor.Descriptor.Registry registry) {
			this.postProcessors = registry;
			return this;
		}

		public EMFCompare build() {
			return new EMFCompare(this);
		}
	}
}
