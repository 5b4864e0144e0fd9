/*
 * Lazily created singleton that hands view registration, removal and update events to the running
 * event bus, so registered views receive posted PropertyViewUpdateEvents through their handler
 * method.
 */
package org.welmevex.tools.modelbusexplorer.properties;

import org.welmevex.tools.modelbusexplorer.blackboard.EventBusProvider;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

class PropertyViewRegistryImpl implements PropertyViewRegistry {

	private static PropertyViewRegistry instance;
	
	private final WelmeVexEventBus eventBus;
	
	/**
	 * The bus is fetched once here, so views register with whichever bus was running when init
	 * first created the instance.
	 */
	PropertyViewRegistryImpl(){
		this.eventBus = EventBusProvider.getRunningEventBusInstance();
	}

	@Override
	public void registerNewPropertyView(PropertyView facade) {
		eventBus.register(facade);
	}

	@Override
	public void unregisterPropertyView(PropertyView facade) {
		eventBus.unregister(facade);
	}

	@Override
	public void updatePropertyViews(PropertyViewUpdateEvent updatedProperties) {
		eventBus.post(updatedProperties);
	}
	
	synchronized static PropertyViewRegistry init(){
		if(instance == null){
			instance = new PropertyViewRegistryImpl();
		}
		return instance;
	}
}
