package org.welmevex.tools.modelbusexplorer.properties;

import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;

/**
 * Implement this interface if you need to be registered to the
 * listener list of the {@link PropertyElementEditingSupport}.
 * 
 *
 */
public interface PropertyValueChangeListener {

	/**
	 * Marked as a handler so the event bus delivers PropertyValueChangedEvent posts to it once
	 * registered.
	 */
	@Handler
	void propertyValueChanged(PropertyValueChangedEvent valueChangedEvent);
}
