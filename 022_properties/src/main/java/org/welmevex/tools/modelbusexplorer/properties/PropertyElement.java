package org.welmevex.tools.modelbusexplorer.properties;

/**
 * Properties can used as singular implementation or you need to extend on of the
 * prebuild ones. But it is not allowed to directly implement {@link PropertyElement}
 * 
 *
 */
public interface PropertyElement {

	/**
	 * Declared here so every element has a name; implementations supply it.
	 */
	String getName();

	Object[] getValue();

	/**
	 * Normally should always return true. If you don't want to set just return false, but normally don't.
	 */
	boolean isEditingSupportEnabled();

	boolean isPropertyChanged();

	/**
	 * Only records the flag; nothing in this package resets it automatically.
	 */
	void setPropertyHasChanged(boolean b);
	
}
