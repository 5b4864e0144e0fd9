package org.welmevex.tools.diffmerge.ui.icon;

import org.eclipse.swt.graphics.Image;

/**
 * This class provides icons for the model elements
 * 
 * 
 */
public interface IconProvider {

	/**
	 * Provides an Image for the specified model element
	 * 
	 * @param modelElement
	 *            the model element
	 * @return the image instance or null if this provider can not provide an icon for the specified object
	 */
	Image getIconForModelElement(Object modelElement);

}
