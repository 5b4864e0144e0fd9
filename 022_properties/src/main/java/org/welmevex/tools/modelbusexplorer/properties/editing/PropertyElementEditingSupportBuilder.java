package org.welmevex.tools.modelbusexplorer.properties.editing;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.ColumnViewer;
import org.welmevex.tools.modelbusexplorer.blackboard.EventBusProvider;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.properties.PropertyElement;

/**
 * This is a {@link PropertyElementEditingSupport} builder class which is a static
 * registry class to register editing support for a exact property element.
 * Something like that, if we add a new theory element to the list view, all other
 * theory elements should be editable and so on if you change the editing support at this part
 * of the implementation.<br>
 * So if you want to register a editing support from extern use the 
 * {@link #getInstance()} and call the
 * method {@link #registerNewEditingSupport(Class, Class)}
 * with your property element class and your editing support.
 * <br><br>
 * Important note: your editing support will be also by every editing support
 * gui view dynamically updated if you register the editing
 * support at the time when the corresponding GUI view is already opened.
 * <br><br>
 * 
 *
 */
public class PropertyElementEditingSupportBuilder {

	/**
	 * Lazily created in getInstance, which is synchronized so only one builder exists.
	 */
	private static PropertyElementEditingSupportBuilder instance;

	/**
	 * Registry of classes shared by all editing supports; later registrations for the same element
	 * class are ignored.
	 */
	private final Map<Class<? extends PropertyElement>, Class<? extends IEditingSupport>> cachedEditingSupports = new HashMap<>();
	
	/**
	 * Falls back to the running bus the first time it is needed if no bus was set beforehand.
	 */
	private WelmeVexEventBus eventBus;

	public static synchronized PropertyElementEditingSupportBuilder getInstance() {
		if (instance == null) {
			instance = new PropertyElementEditingSupportBuilder();
		}
		return instance;
	}

	private PropertyElementEditingSupportBuilder() {
		
	}
	
	public void setEventBus(WelmeVexEventBus eventBus){
		this.eventBus = eventBus;
	}

	/**
	 * Creates a new {@link PropertyElementEditingSupportImpl} which is also
	 * registered to the event bus. Take in account to unregister the editing
	 * support after it is unused anymore. Otherwise, we will get some
	 * unsuspected errors on the system and because we not take this in account.
	 */
	public PropertyElementEditingSupport createNewEditingSupport(ColumnViewer viewer) {
		if(eventBus == null){
			setEventBus(EventBusProvider.getRunningEventBusInstance());
		}
		final PropertyElementEditingSupportImpl editingSupport = new PropertyElementEditingSupportImpl(viewer, eventBus);
		// Registering before posting is required, otherwise the new support would miss the replay
		// below.
		eventBus.register(editingSupport);
		// Replays every registered pair so a support created late still gets all classes. These
		// posts reach every registered support, so older ones re-create their instances too.
		for (final Class<? extends PropertyElement> key : this.cachedEditingSupports.keySet()) {
			final Class<? extends IEditingSupport> clazz = this.cachedEditingSupports.get(key);
			eventBus.post(new EditingSupportUpdateObject(key, clazz));
		}
		return editingSupport;
	}

	public void registerNewEditingSupport(Class<? extends PropertyElement> propertyElement,Class<? extends IEditingSupport> editingSupport) {
		if(eventBus == null){
			setEventBus(EventBusProvider.getRunningEventBusInstance());
		}
		// First registration wins; a second class for the same element type is silently dropped.
		if(this.cachedEditingSupports.containsKey(propertyElement)){
			return;
		}
		this.cachedEditingSupports.put(propertyElement, editingSupport);
		// Already open editing supports pick up the new class immediately through their handler.
		eventBus.post(new EditingSupportUpdateObject(propertyElement, editingSupport));
	}

	public void unregisterEditingSupport(IEditingSupport editingSupport) {
		throw new RuntimeException("Not implemented");
	}

	public Map<Class<? extends PropertyElement>, Class<? extends IEditingSupport>> getRegisteredEditingSupports() {
		// Returns the live map, so changes made by the caller affect later replays.
		return cachedEditingSupports;
	}

}
