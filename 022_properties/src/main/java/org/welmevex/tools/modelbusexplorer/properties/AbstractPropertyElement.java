/*
 * Base for property elements holding a value array and a changed flag; subclasses supply the name
 * and editing switch.
 */
package org.welmevex.tools.modelbusexplorer.properties;

public abstract class AbstractPropertyElement implements PropertyElement {

	/**
	 * Empty, not null, before any setValue call.
	 */
	private Object[] value = new Object[] {};
	
	private boolean hasChanged;
	
	@Override
	public Object[] getValue() {
		return value;
	}
	
	public void setValue(Object...value){
		this.value = value;
	}

	@Override
	public boolean isPropertyChanged() {
		return hasChanged;
	}

	@Override
	public void setPropertyHasChanged(boolean value) {
		this.hasChanged = value;
	}
}
