package org.welmevex.tools.modelbusexplorer.properties;

import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;

/**
 * This is the facade to communicate from the {@link PropertyElementProvider} to the GUI.
 * 
 *
 */
public interface PropertyView {

	/**
	 * The handler mark lets the event bus call this for each posted PropertyViewUpdateEvent.
	 */
	@Handler
	void updatePropertyView(PropertyViewUpdateEvent updatedProperties);
}
