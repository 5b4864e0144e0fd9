package org.welmevex.tools.diffmerge.ui.diff;

/**
 * Selects the next diff element in the diff view
 * 
 * 
 */
public class SelectNextDiffElementEvent {

	/**
	 * True selects the following diff, false the preceding one; navigation wraps at both ends.
	 */
	private final boolean next;

	/**
	 * Default constructor
	 * 
	 * @param selectNext
	 *            true if the next diff element should be selected, false if the previous diff element
	 *            should be selected
	 */
	public SelectNextDiffElementEvent(final boolean selectNext) {
		this.next = selectNext;
	}

	/**
	 * Returns true if the next diff element to the current should be selected
	 * 
	 * @return true if the next diff element should be selected, false if the previous
	 *         should be selected
	 */
	public boolean isNext() {
		return next;
	}

}
