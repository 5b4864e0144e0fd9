/*
 * Event carrying the new left-side Notifier input, stored as given without a null check.
 */
package org.welmevex.tools.diffmerge2.joint.event;

import org.eclipse.emf.common.notify.Notifier;

public class LeftModelChangedEvent {

	private final Notifier input;

	public LeftModelChangedEvent(Notifier set)
	{
		input = set;
	}

	public Notifier getInput()
	{
		return this.input;
	}

}
