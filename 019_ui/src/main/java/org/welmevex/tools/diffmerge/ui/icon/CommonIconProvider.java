/*
 * Returns the resource.gif icon under ICON_PATH for EMF Resource objects, or the default icon if
 * that file cannot be loaded. For any other object it returns null, meaning this provider has no
 * icon for it.
 */
package org.welmevex.tools.diffmerge.ui.icon;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Generic IconProvider
 * 
 * 
 */
public class CommonIconProvider extends AbstractIconProvider {

	public static final String ICON_PATH = "/org/welmevex/tools/diffmerge/icons/";

	/**
	 * Constructor
	 * 
	 * @param display
	 *            the SWT display instance
	 */
	public CommonIconProvider(final Display display) {
		super(display);
	}

	@Override
	public Image getIconForModelElement(final Object modelElement) {
		if (modelElement instanceof Resource) {
			// createIconForName does not use the cache, so each call creates a new Image.
			return createIconForName(ICON_PATH + "resource.gif");
		}
		return null;
	}

}
