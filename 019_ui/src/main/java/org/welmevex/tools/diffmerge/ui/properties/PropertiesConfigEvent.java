/*
 * Bus event carrying whether property editing is switched on, consumed by the properties view
 * handler.
 */
package org.welmevex.tools.diffmerge.ui.properties;

public class PropertiesConfigEvent {
	private boolean editingEnabled;
	
	public PropertiesConfigEvent(final boolean editingEnabled) {
		this.editingEnabled = editingEnabled;
	}
	
	public boolean  isEditingEnabled() {
		return editingEnabled;
	}
}
