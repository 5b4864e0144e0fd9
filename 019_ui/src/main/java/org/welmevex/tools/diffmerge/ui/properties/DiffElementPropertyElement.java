/*
 * Read-only property row that shows one string value under a name; the value is held as a
 * one-element array and editing is always reported as disabled.
 */
package org.welmevex.tools.diffmerge.ui.properties;

import org.welmevex.tools.modelbusexplorer.properties.AbstractPropertyElement;

/**
 * Property representation of a difference element
 * 
 * 
 */
public class DiffElementPropertyElement extends AbstractPropertyElement {

	private final String name;

	public DiffElementPropertyElement(final String name, final String value) {
		this.name = name;
		setValue(new Object[]{value});
	}

	public String getName() {
		return this.name;
	}

	@Override
	public boolean isEditingSupportEnabled() {
		return false;
	}
}
