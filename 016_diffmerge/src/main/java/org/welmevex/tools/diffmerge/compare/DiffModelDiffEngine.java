/*
 * Extends EMF Compare's default diff engine with a feature filter driven by state that each
 * DiffMergeFilterUpdateEvent replaces. The inner filter reads the engine's fields whenever it
 * checks a feature, so an event handled between comparisons changes the next one. A feature is
 * ignored if a global ignore flag or an explicit set applies. Otherwise the white list and the
 * name list decide, and only then the default filter.
 */
package org.welmevex.tools.diffmerge.compare;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import org.eclipse.emf.compare.Match;
import org.eclipse.emf.compare.diff.DefaultDiffEngine;
import org.eclipse.emf.compare.diff.FeatureFilter;
import org.eclipse.emf.compare.diff.IDiffProcessor;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.welmevex.tools.diffmerge.filter.DiffMergeFilterUpdateEvent;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;

class DiffModelDiffEngine extends DefaultDiffEngine implements
		EventBusParticipant {

	private final Set<EAttribute> attributes = Sets.newHashSet();

	private final Set<EReference> references = Sets.newHashSet();

	private final Set<EStructuralFeature> whiteList = Sets.newHashSet();

	private final Set<String> featureNames = Sets.newHashSet();

	private boolean ignoreOrder;

	private boolean ignoreReferences;

	private boolean ignoreAttributes;

	/**
	 * Default true with an empty name list means no feature is filtered by name; switching to
	 * false makes featureNames an allow list.
	 */
	private boolean filterSingleElements = true;

	DiffModelDiffEngine(final IDiffProcessor processor) {
		super(processor);
	}

	@Override
	protected FeatureFilter createFeatureFilter() {
		return new CustomFeatureFilter();
	}

	/**
	 * Non-static, so every check sees the engine's current filter fields.
	 */
	private class CustomFeatureFilter extends FeatureFilter {
		@Override
		protected boolean isIgnoredAttribute(final EAttribute attribute) {
			if (ignoreAttributes || attributes.contains(attribute)) {
				return true;
			}
			if (isElementFilteredByName(attribute)) {
				return true;
			}
			return super.isIgnoredAttribute(attribute);
		}

		private boolean isElementFilteredByName(
				final EStructuralFeature attribute) {
			// With a white list, every feature not on it is ignored.
			if (!whiteList.isEmpty() && !whiteList.contains(attribute)) {
				return true;
			}
			// Allow-list mode: with featureNames {"name"}, attribute "name" is kept and "id" is
			// ignored; an empty list then ignores every feature.
			if ((!filterSingleElements)
					&& (!isFeatureNameInFilterList(attribute))) {
				return true;
			}
			// Exclude mode: listed names are dropped and all others pass on to the default checks.
			if (filterSingleElements && isFeatureNameInFilterList(attribute)) {
				return true;
			}
			return false;
		}

		private boolean isFeatureNameInFilterList(
				final EStructuralFeature attribute) {
			if (featureNames.contains(attribute.getName())) {
				return true;
			}
			// A type name also matches, so a listed type name filters every feature of that type.
			if (featureNames.contains(attribute.getEType().getName())) {
				return true;
			}
			return false;
		}

		@Override
		protected boolean isIgnoredReference(final Match match,
				final EReference reference) {
			// References follow the same order of checks as attributes.
			if (ignoreReferences || references.contains(reference)) {
				return true;
			}
			if (isElementFilteredByName(reference)) {
				return true;
			}
			return super.isIgnoredReference(match, reference);
		}

		@Override
		public boolean checkForOrderingChanges(final EStructuralFeature feature) {
			if (ignoreOrder) {
				// Returning false stops ordering differences from being reported for any feature.
				return false;
			}
			return super.checkForOrderingChanges(feature);
		}
	}

	@Handler
	public void diffMergeFilterUpdateEventHandler(
			DiffMergeFilterUpdateEvent event) {
		// Each event carries the whole filter, so it replaces the previous one.
		this.attributes.clear();
		this.references.clear();
		this.whiteList.clear();
		this.featureNames.clear();
		// Each getter must return an array, empty rather than null, for Arrays.asList to build the
		// set.
		this.attributes.addAll(Arrays.asList(event.getAttribute()));
		this.references.addAll(Arrays.asList(event.getReferences()));
		this.whiteList.addAll(Arrays.asList(event.getWhiteList()));
		this.featureNames.addAll(Arrays.asList(event.getFeatureNames()));
		this.ignoreOrder = event.isIgnoreOrder();
		this.ignoreAttributes = event.isIgnoreAllAttributes();
		this.ignoreReferences = event.isIgnoreAllReferences();
		this.filterSingleElements = event.isFilterSingleElement();
	}

	@Override
	public Collection<Object> getAllEventHandlers() {
		// Only this engine handles events; the filter reads its fields directly.
		return Lists.newArrayList(this);
	}

	@Override
	public WelmeVexEventBus getEventBus() {
		throw new UnsupportedOperationException();
	}

	public void setEventBus(WelmeVexEventBus eventBus) {
		throw new UnsupportedOperationException();
	}

}
