/*
 * Holds the compare mode, ID by default, and publishes it as a DiffMergeConfigUpdateEvent when
 * update is called. Changing the mode alone reaches no listener until update runs.
 */
package org.welmevex.tools.diffmerge.config;

import com.google.common.collect.Lists;

import java.util.Collection;

import org.welmevex.tools.diffmerge.model.identifier.DefaultIdentifier;
import org.welmevex.tools.diffmerge2.joint.config.SimpleConfig;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public class DiffMergeConfigImpl extends DefaultIdentifier implements CompareConfig {

	private CompareMode mode = CompareMode.ID;
	
	private WelmeVexEventBus eventBus;
	
	private final String id;
	
	public DiffMergeConfigImpl(){
		this.id = new SimpleConfig().getConfigID();
	}
	
	public void setEventBus(WelmeVexEventBus eventBus){
		this.eventBus = eventBus;
	}
	
	@Override
	public CompareConfig compareElementsByID() {
		this.mode = CompareMode.ID;
		return this;
	}

	@Override
	public CompareConfig compareElementByStructure() {
		this.mode = CompareMode.STRUCTURE;
		return this;
	}

	@Override
	public void update() {
		DiffMergeConfigUpdateEvent event = new DiffMergeConfigUpdateEvent(this.mode);
		// setEventBus must be called first, since a null eventBus here throws
		// NullPointerException.
		this.eventBus.post(event);
	}

	@Override
	public Collection<Object> getAllEventHandlers() {
		// An empty list, because this config only posts events and handles none.
		return Lists.newArrayListWithCapacity(0);
	}

	@Override
	public WelmeVexEventBus getEventBus() {
		return this.eventBus;
	}

	public String getConfigID() {
		return this.id;
	}
	

}
