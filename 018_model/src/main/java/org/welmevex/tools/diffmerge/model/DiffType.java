package org.welmevex.tools.diffmerge.model;

/**
 * Classifies which part of the model a diff concerns.
 */
public enum DiffType {

	/**
	 * The diff originates from a change in an attribute
	 */
	ATTRIBUTE_CHANGE,
	/**
	 * The diff originates from a change in a reference
	 */
	REFERENCE_CHANGE,
	/**
	 * The diff originates from a change in the resources which make up the
	 * whole model
	 */
	RESOURCE_CHANGE,

}
