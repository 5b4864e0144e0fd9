/*
 * Event asking for one DiffModelElement to be merged in a given direction, optionally ignoring
 * conflicts.
 */
package org.welmevex.tools.diffmerge2.joint.event;

import org.welmevex.tools.diffmerge.model.DiffModelElement;

public class MergeDiffModelElementEvent {

	private final boolean leftToRight;

	private final DiffModelElement element;

	/**
	 * False unless setIgnoreConflicts is called, and nothing sets it back to false.
	 */
	private boolean ignoreConflicts;

	public MergeDiffModelElementEvent(DiffModelElement element, boolean leftToRight)
	{
		this.element = element;
		this.leftToRight = leftToRight;
	}

	public boolean isLeftToRight() {
		return leftToRight;
	}

	public DiffModelElement getElement() {
		return element;
	}

	public boolean isIgnoreConflicts() {
		return ignoreConflicts;
	}

	/**
	 * Returns this so the call can be chained directly onto the constructor.
	 */
	public MergeDiffModelElementEvent setIgnoreConflicts() {
		this.ignoreConflicts = true;
		return this;
	}


}
