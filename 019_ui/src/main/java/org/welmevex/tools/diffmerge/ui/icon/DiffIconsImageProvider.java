/*
 * Gives every DiffModel the EPackage icon from the ecore icon folder, or the default icon if that
 * file cannot be loaded. For any other object it returns null, meaning this provider has no icon
 * for it.
 */
package org.welmevex.tools.diffmerge.ui.icon;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.welmevex.tools.diffmerge.model.DiffModel;

/**
 * This image provider supplies the icon for diff models
 * 
 * 
 */
public class DiffIconsImageProvider extends AbstractIconProvider {
    /**
     * Default constructor
     * 
     * @param display
     *            the SWT display instance
     */
    public DiffIconsImageProvider(final Display display) {
        super(display);
    }

    @Override
    public Image getIconForModelElement(final Object object) {
        if (object instanceof DiffModel) {
            // The path ends in EPackage.gif, the file EcoreIconProvider's path scheme gives for
            // EPackage elements.
            final String iconName = new StringBuilder("/org/welmevex/tools/diffmerge/icons/ecore/").append(
                    EPackage.class.getSimpleName()).append(".gif").toString();
            // This loads a new Image on every call and does not cache it.
            return this.createIconForName(iconName);

        } else {
            return null;
        }
    }

}
