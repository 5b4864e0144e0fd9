/*
 * Message posted on the event bus pairing a property element class with the editing support class
 * to use for it; the handler in PropertyElementEditingSupportImpl instantiates that support class
 * reflectively and maps the element class to it.
 */
package org.welmevex.tools.modelbusexplorer.properties.editing;

import org.welmevex.tools.modelbusexplorer.properties.PropertyElement;

class EditingSupportUpdateObject {

	private final Class<? extends PropertyElement> propertyElement;
	private final Class<? extends IEditingSupport> editingSupport;

	EditingSupportUpdateObject(Class<? extends PropertyElement> propertyElement ,Class<? extends IEditingSupport> editingSupport) {
		this.propertyElement = propertyElement;
		this.editingSupport = editingSupport;
	}

	Class<? extends PropertyElement> getPropertyElement() {
		return propertyElement;
	}

	Class<? extends IEditingSupport> getEditingSupport() {
		return editingSupport;
	}
}
