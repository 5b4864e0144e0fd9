package org.welmevex.tools.diffmerge.model;

/**
 * Possible diff "types" which are found during a computation of an EMF model
 * diff.
 */
public enum DiffKind {
	/**
	 * The diff element adds something to the model
	 */
	Add,
	/**
	 * The diff element removes something from the model
	 */
	Remove,

	/**
	 * The diff element changes a value on the model. This could be an added
	 * attribute, a new reference or a deleted resource
	 */
	Change,

	/**
	 * The diff element moves something inside the model tree
	 */
	Move;

}
