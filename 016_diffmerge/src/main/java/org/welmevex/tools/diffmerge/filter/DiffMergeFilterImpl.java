/*
 * Records filter choices in fields and, on update, copies them into one DiffMergeFilterUpdateEvent
 * posted on the event bus. Attribute and reference arrays are replaced by each call. The whitelist
 * and the name set accumulate across calls until clear. An event bus must be supplied, through the
 * constructor or setEventBus, before update is called, or its null check throws
 * NullPointerException.
 */
package org.welmevex.tools.diffmerge.filter;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;
import org.welmevex.tools.diffmerge2.joint.config.AbstractConfig;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public class DiffMergeFilterImpl extends AbstractConfig implements DiffMergeFilter, EventBusParticipant {

	private boolean ignoreOrder;

	/**
	 * Null until ignoreAttributes runs and again after clear; update replaces null with an empty
	 * array.
	 */
	private EAttribute[] attributes;

	private EReference[] references;

	/**
	 * Grows with every ignoreAllBut call; the set drops duplicate features.
	 */
	private Set<EStructuralFeature> whiteList = Sets.newHashSet();
	
	/**
	 * Shared by ignoreAllByName and ignoreAllButNames, so names from both calls end up in one set.
	 */
	private Set<String> featureNames = Sets.newHashSet();
	
	private WelmeVexEventBus eventBus;

	/**
	 * Set true only by ignoreAllButNames; each attribute or reference setter resets it to false.
	 */
	private boolean filterAllButSingleElements;

	private boolean ignoreAllAttributes;

	private boolean ignoreAllReferences;

	public DiffMergeFilterImpl() {

	}

	public DiffMergeFilterImpl(WelmeVexEventBus eventBus) {
		this.eventBus = eventBus;
	}

	@Override
	public DiffMergeFilter ignoreOrderingChanges(boolean value) {
		this.ignoreOrder = value;
		return this;
	}

	@Override
	public DiffMergeFilter ignoreAttributes(EAttribute... attributes) {
		filterAllButSingleElements = false;
		this.attributes = attributes;
		return this;
	}

	@Override
	public DiffMergeFilter ignoreAllAttributes(boolean value) {
		// Also resets the all-but-names mode.
		filterAllButSingleElements = false;
		ignoreAllAttributes = value;
		return this;
	}

	@Override
	public DiffMergeFilter ignoreAllReferences(boolean value) {
		filterAllButSingleElements = false;
		ignoreAllReferences = value;
		return this;
	}

	@Override
	public DiffMergeFilter ignoreReferences(EReference... references) {
		filterAllButSingleElements = false;
		this.references = references;
		return this;
	}

	@Override
	public DiffMergeFilter ignoreAllBut(EStructuralFeature... features) {
		whiteList.addAll(Arrays.asList(features));
		return this;
	}

	/**
	 * The event constructor rejects null arrays, so the null fields are swapped for empty arrays
	 * first.
	 */
	public void update() {
		Preconditions.checkNotNull(eventBus);
		if (attributes == null) {
			attributes = new EAttribute[0];
		}
		if (references == null) {
			references = new EReference[0];
		}

		EStructuralFeature[] whites = whiteList.toArray(new EStructuralFeature[whiteList.size()]);
		String[] names = featureNames.toArray(new String[featureNames.size()]);
		// The mode flag is posted negated. After ignoreAllButNames the event's filterSingleElement
		// is false. After any attribute or reference setter, or clear, it is true.
		eventBus.post(new DiffMergeFilterUpdateEvent(attributes, references, names, whites, ignoreOrder,
				!filterAllButSingleElements, ignoreAllAttributes, ignoreAllReferences));
	}

	@Override
	public Collection<Object> getAllEventHandlers() {
		// The filter registers only itself as a handler on the bus.
		return Lists.newArrayList(this);
	}

	@Override
	public WelmeVexEventBus getEventBus() {
		return eventBus;
	}

	public void setEventBus(WelmeVexEventBus eventBus) {
		this.eventBus = eventBus;
	}

	@Override
	public DiffMergeFilter ignoreAllByName(String... featureNames) {
		this.featureNames.addAll(Arrays.asList(featureNames));
		return this;
	}

	@Override
	public DiffMergeFilter ignoreAllButNames(String... featureNames) {
		filterAllButSingleElements = true;
		// Switches the mode before adding. A later attribute or reference setter switches it back
		// without removing these names.
		this.featureNames.addAll(Arrays.asList(featureNames));
		return this;
	}

	/**
	 * Leaves the event bus as it is; the next update replaces the engine's filter.
	 */
	@Override
	public DiffMergeFilter clear() {
		featureNames.clear();
		ignoreOrder = false;
		attributes = null;
		references = null;
		whiteList.clear();
		featureNames.clear();
		filterAllButSingleElements = ignoreAllAttributes = ignoreAllReferences = false;
		return this;
	}
}
