package org.welmevex.tools.diffmerge.filter;

import org.welmevex.tools.diffmerge.model.DiffModelElement;

/**
 * Every setter is expected to re-apply the filter at once rather than wait for a separate apply
 * call.
 */
@Deprecated
public interface IDiffModelFilter {

	/**
	 * filters all DiffElements from the given Diff-model that are different
	 * beyond the given feature names.
	 * 
	 * @param filterSingleElement
	 */
	void setFilterSingleElement(boolean filterSingleElement);

	/**
	 * adds feature names to the filter
	 * 
	 * @param featureNames
	 */
	void addFeatureToFilter(String... featureNames);

	/**
	 * filter the Model by types ?
	 * 
	 * @param filterByTypes
	 */
	void setFilteredByTypes(boolean filterByTypes);

	/**
	 * filter all prifle applications from the Model.
	 * 
	 * @param filterProfileApplication
	 */
	void setFilterProfileApplication(boolean filterProfileApplication);

	/**
	 * If <code>true</code> - the model element will be filtered from the model.
	 * If <code>false</code> the model element will be kept in the model.
	 * 
	 * @param rightDiffModelElement
	 * @return whether the element shall be filtered from the model
	 */
	boolean shallElementFilteredFromModel(final DiffModelElement rightDiffModelElement);

	/**
	 * Doesn't mark order or feature changes anymore
	 * @param b
	 */
	void setIgnoreOrderingChanged(boolean b);

}
