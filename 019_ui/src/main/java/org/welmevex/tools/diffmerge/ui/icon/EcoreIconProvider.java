package org.welmevex.tools.diffmerge.ui.icon;

import com.google.common.base.Optional;

import java.io.InputStream;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * This class provide images for ecore models
 * 
 * 
 */
public class EcoreIconProvider extends AbstractIconProvider {

	public static final String RESOURCE_URL = "/org/welmevex/tools/diffmerge/icons/ecore/";

	/**
	 * Default constructor
	 * 
	 * @param display
	 *            the SWT display instance
	 */
	public EcoreIconProvider(final Display display) {
		super(display);
	}

	@Override
	public Image getIconForModelElement(final Object object) {
		// Non-EObject input returns null, leaving it to other providers.
		if (!(object instanceof EObject)) {
			return null;
		}
		final EObject modelElement = (EObject) object;
		// The icon file is named after the EClass, e.g. class "EAttribute" maps to
		// ".../icons/ecore/EAttribute.gif".
		final String name = modelElement.eClass().getName();
		final String iconLocation = getIconLocationOfClass(name);

		final Optional<Image> cachedIcon = this.getCachedIcon(iconLocation);
		if (cachedIcon.isPresent()) {
			return cachedIcon.get();
		} else {
			return createNewIcon(iconLocation);
		}
	}

	/**
	 * Only successfully loaded icons are cached under their location; a missing file falls back to
	 * the shared default icon.
	 */
	private Image createNewIcon(final String iconLocation) {
		final Optional<InputStream> stream = this.getImageAsStream(iconLocation);
		if (stream.isPresent()) {
			// does not exist in the cache and can be read from plugin location
			final Image image = this.createImage(stream.get());
			this.cacheIcon(iconLocation, image);
			return image;
		} else {
			return getDefaultImage();
		}
	}

	/**
	 * Returns the icon location
	 * 
	 * @param className
	 *            name of the ECORE EClass
	 * 
	 * @return the location in the classpath
	 */
	protected String getIconLocationOfClass(final String className) {
		// Subclasses override this to look in another folder while keeping the caching logic.
		return new StringBuilder(RESOURCE_URL).append(className).append(".gif").toString();
	}

}
