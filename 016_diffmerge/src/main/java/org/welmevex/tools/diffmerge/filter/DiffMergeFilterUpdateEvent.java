/*
 * Carries one snapshot of filter settings from the filter to its listeners. It holds the ignored
 * attributes and references, the feature names, the whitelist and four flags. Every array is
 * null-checked at construction, so listeners can iterate without their own checks. The getters
 * return the stored arrays themselves.
 */
package org.welmevex.tools.diffmerge.filter;

import com.google.common.base.Preconditions;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DiffMergeFilterUpdateEvent {

	private final EAttribute[] attribute;
	private final EReference[] references;
	private final EStructuralFeature[] whiteList;
	private final String[] names;
	private final boolean order;
	/**
	 * Receives the negation of the filter's all-but-names mode, so it is true unless
	 * ignoreAllButNames was the last mode chosen.
	 */
	private boolean filterSingleElement;
	private boolean ignoreAllAttributes;
	private boolean ignoreAllReferences;

	public DiffMergeFilterUpdateEvent(EAttribute[] attributes, EReference[] references, String[] names,
			EStructuralFeature[] whiteList, boolean ignoreOrder, boolean filterSingleElement,
			boolean ignoreAllAttributes, boolean ignoreAllReferences) {
		// A null array throws NullPointerException here, before any field is set.
		this.attribute = Preconditions.checkNotNull(attributes);
		this.references = Preconditions.checkNotNull(references);
		this.whiteList = Preconditions.checkNotNull(whiteList);
		this.names = Preconditions.checkNotNull(names);
		this.order = ignoreOrder;
		this.filterSingleElement = filterSingleElement;
		this.ignoreAllAttributes = ignoreAllAttributes;
		this.ignoreAllReferences = ignoreAllReferences;
	}

	public boolean isIgnoreAllAttributes() {
		return ignoreAllAttributes;
	}

	public boolean isIgnoreAllReferences() {
		return ignoreAllReferences;
	}

	public EAttribute[] getAttribute() {
		return attribute;
	}

	public EReference[] getReferences() {
		return references;
	}

	public EStructuralFeature[] getWhiteList() {
		return whiteList;
	}

	public boolean isIgnoreOrder() {
		return order;
	}

	public String[] getFeatureNames() {
		return names;
	}

	/**
	 * Reads the same field as isFilterSingleElement, so both getters always agree.
	 */
	public boolean isFilterAllButWhiteList() {
		return filterSingleElement;
	}

	public boolean isFilterSingleElement() {
		return filterSingleElement;
	}

}
