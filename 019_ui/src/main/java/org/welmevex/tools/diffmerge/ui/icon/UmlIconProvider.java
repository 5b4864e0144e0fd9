package org.welmevex.tools.diffmerge.ui.icon;

import org.eclipse.swt.widgets.Display;

/**
 * This class handles the icons for the UML models, using own icons
 * 
 * 
 */
public class UmlIconProvider extends EcoreIconProvider {

	public static final String ICON_PATH = "/org/welmevex/tools/diffmerge/icons/uml/";

    /**
     * default constructor
     * 
     * @param display
     *            Eclipse SWT Display instance
     */
    public UmlIconProvider(final Display display) {
        super(display);
    }

    @Override
    protected String getIconLocationOfClass(final String className) {
        // Same naming scheme as the Ecore provider but under the uml folder, e.g. "Class" maps to
        // ".../icons/uml/Class.gif".
        return new StringBuilder(ICON_PATH).append(className).append(".gif").toString();
    }
}
