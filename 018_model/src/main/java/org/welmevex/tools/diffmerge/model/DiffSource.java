package org.welmevex.tools.diffmerge.model;

/**
 * Tells which compared side a diff element comes from.
 */
public enum DiffSource {
	/**
	 * The current diff element originates from the left side
	 */
	Left,
	/**
	 * The current diff element originates from the right side
	 */
	Right;
}
