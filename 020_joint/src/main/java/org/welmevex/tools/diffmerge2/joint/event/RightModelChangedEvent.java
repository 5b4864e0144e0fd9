/*
 * Event carrying the new right-side Notifier input, stored as given without a null check.
 */
package org.welmevex.tools.diffmerge2.joint.event;

import org.eclipse.emf.common.notify.Notifier;

public class RightModelChangedEvent {

	private final Notifier input;

	public RightModelChangedEvent (Notifier set)
	{
		this.input = set;
	}

	public Notifier getInput() {
		return input;
	}

}
