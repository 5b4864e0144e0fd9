/*
 * Base participant that keeps the bus passed to its constructor, lets it be replaced later through
 * setEventBus, and by default contributes no event handlers.
 */
package org.welmevex.tools.diffmerge2.joint;

import java.util.Collection;
import java.util.Collections;

import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public abstract class SimpleParticipant implements EventBusParticipant {

	private WelmeVexEventBus eventBus;


	public SimpleParticipant(WelmeVexEventBus eventbus)
	{
		this.eventBus = eventbus;
	}


	@Override
	public Collection<Object> getAllEventHandlers() {
		return Collections.emptySet();
	}

	@Override
	public WelmeVexEventBus getEventBus() {
		return eventBus;
	}

	@Override
	public void setEventBus(WelmeVexEventBus eventBus) {
		this.eventBus = eventBus;
	}

}
