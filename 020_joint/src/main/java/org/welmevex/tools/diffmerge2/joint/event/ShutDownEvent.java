/*
 * Event announcing shutdown; getListeners returns the same listeners reference that was passed to
 * the constructor.
 */
package org.welmevex.tools.diffmerge2.joint.event;

public class ShutDownEvent {

	private final Iterable<Object> listeners;

	public ShutDownEvent(Iterable<Object> listeners) {
		this.listeners = listeners;
	}

	public Iterable<Object> getListeners() {
		return listeners;
	}

}
