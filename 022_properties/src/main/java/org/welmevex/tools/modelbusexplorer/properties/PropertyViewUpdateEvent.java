package org.welmevex.tools.modelbusexplorer.properties;

public class PropertyViewUpdateEvent {

	private final String name;
	private final PropertyElement[] properties;

	/**
	 * The varargs array is kept as given; no arguments yields an empty array, not null.
	 */
	public PropertyViewUpdateEvent(String name, PropertyElement...properties){
		this.name = name;
		this.properties = properties;
	}

	/**
	 * Each provider should set a short description of his provided information. 
	 * 
	 * @return a name under which the provider will be represented in the drop down menu. e.g. "Properties"
	 */
	public String getSourceName(){
		return this.name;
	}
	
	public PropertyElement[] getProperties() {
		return properties;
	}
}
