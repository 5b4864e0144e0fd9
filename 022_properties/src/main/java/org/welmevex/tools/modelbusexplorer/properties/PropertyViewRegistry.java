package org.welmevex.tools.modelbusexplorer.properties;

/**
 * This {@link PropertyViewRegistry} is knowing all GUI providers.
 * The only thing which should be done inside of the literature is to
 * register the property view under any condition.
 * 
 * Extend the interface for all providers, we rebuild later on a registry
 * by which we can easy know which GUI provider is currently installed.
 * 
 *
 */
public interface PropertyViewRegistry {
	
	/**
	 * Shared singleton created when the interface is first initialised; all callers share one
	 * event bus registration.
	 */
	public final static PropertyViewRegistry instance = PropertyViewRegistryImpl.init();

	public abstract void registerNewPropertyView(PropertyView facade);

	public abstract void unregisterPropertyView(PropertyView facade);

	/**
	 * Posts the event once; every registered view whose handler takes this event type receives it.
	 */
	public abstract void updatePropertyViews(PropertyViewUpdateEvent updatedProperties);
}
