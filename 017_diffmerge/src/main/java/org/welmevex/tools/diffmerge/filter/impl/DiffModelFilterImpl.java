package org.welmevex.tools.diffmerge.filter.impl;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Set;

import org.welmevex.tools.diffmerge.filter.DiffMergeFilter;
import org.welmevex.tools.diffmerge.filter.IDiffModelFilter;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

/**
 * Keeps the filter state here and rebuilds the wrapped filter from scratch on every change, so
 * setter order does not matter.
 */
public class DiffModelFilterImpl implements IDiffModelFilter {

	private static final Logger LOG = LoggerFactory.getLogger(DiffModelFilterImpl.class);

	private boolean filterSingleElement;

	private final Set<String> featureNames = Sets.newHashSet();
	private final DiffMergeFilter filter;
	private boolean ignoreOrder;

	/**
	 * Ordering changes start ignored in the wrapped filter, while the field starts false; the
	 * first rebuild replaces this with the field value.
	 */
	public DiffModelFilterImpl(DiffMergeFilter filter) {
		this.filter = filter;
		this.filter.ignoreOrderingChanges(true);
	}

	/**
	 * Filter all elements from the given Diff-model that differ <b>not</b> by
	 * the feature in @{link {@link #featureNames}
	 * 
	 * @param filterSingleElement
	 * @see {@link #updateFilter()}
	 */
	@Override
	public void setFilterSingleElement(final boolean filterSingleElement) {
		this.filterSingleElement = filterSingleElement;

		updateFilter();

	}

	private void updateFilter() {
		// setup the status of the filter
		this.filter.clear();
		// Overwritten below by the stored ordering flag, so only the value of the field takes
		// effect.
		this.filter.ignoreOrderingChanges(true);
		String[] names = featureNames.toArray(new String[featureNames.size()]);

		// True keeps only the named features; false hides the named features.
		if (filterSingleElement) {
			this.filter.ignoreAllButNames(names);
		} else {
			this.filter.ignoreAllByName(names);
		}

		// Applied after the name rules so that the final ordering state comes from the field.
		filter.ignoreOrderingChanges(ignoreOrder);

		// update the Session to filter the Model by the new Filter
		this.filter.update();
	}

	/**
	 * Add feature names to the filter, filter all elements from the given Diff-model that differ <b>not</b> by the
	 * feature in @{link {@link #featureNames}
	 * 
	 * @param featureNames
	 */
	@Override
	public void addFeatureToFilter(final String... featureNames) {
		// Names accumulate and duplicates collapse; there is no way to remove a name.
		this.featureNames.addAll(Arrays.asList(featureNames));

		updateFilter();
	}

	/**
	 * Only logs; no filter state changes.
	 */
	@Override
	public void setFilteredByTypes(final boolean filterByTypes) {
		// TODO implemented this
		if (filterByTypes) {
			LOG.debug("Enable Filter-By-Type");

		} else {
			LOG.debug("Disable Filter-By-Type");
		}

	}

	/**
	 * No effect on the filter.
	 */
	@Override
	public void setFilterProfileApplication(final boolean filterProfileApplication) {
		// TODO implement this
	}

	/**
	 * If <code>true</code> - the model element will be filtered from the model.<br>
	 * If <code>false</code> the model element will be kept in the model.
	 * 
	 * @param rightDiffModelElement
	 * @return always <code>false</code>
	 */
	@Override
	public boolean shallElementFilteredFromModel(final DiffModelElement rightDiffModelElement) {

		// TODO implement this
		LOG.debug("filter element not implemented.");

		// Elements are never filtered by this check.
		return false;
	}

	/**
	 * Set if we ignore changes in the order of elements
	 */
	@Override
	public void setIgnoreOrderingChanged(boolean b) {
		// update the Session to filter the Model by the new Filter
		this.ignoreOrder = b;

		updateFilter();
	}

}
