/*
 * Immutable event carrying an edited element and the value written to it;
 * PropertyElementEditingSupportImpl posts it on the event bus after each setValue call.
 */
package org.welmevex.tools.modelbusexplorer.properties;

public class PropertyValueChangedEvent {

	private final Object value;
	private final Object element;

	public PropertyValueChangedEvent(Object element, Object value) {
		this.element = element;
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * Returns always a {@link PropertyElement}
	 */
	public Object getElement() {
		return element;
	}

}
