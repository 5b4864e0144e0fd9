package org.welmevex.tools.diffmerge.ui.icon;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;
import com.google.common.io.Closeables;

import java.io.InputStream;
import java.util.HashMap;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

/**
 * Base for icon providers that load SWT images from the classpath and cache them by resource path
 * for one display.
 */
public abstract class AbstractIconProvider implements IconProvider {

	private static final Logger LOG = LoggerFactory.getLogger(AbstractIconProvider.class);
	private static final String DEFAULT_ICON_LOCATION = "/org/welmevex/tools/diffmerge/icons/default_icon.gif";
	private final Display display;
	private final HashMap<String, Image> iconCache = Maps.newHashMap();

	/**
	 * Constructor
	 * 
	 * @param display
	 *            the SWT display instance
	 */
	public AbstractIconProvider(final Display display) {
		this.display = display;
	}

	/**
	 * Returns an input stream for the specified image
	 * 
	 * @param imagePathAndName
	 *            the full path and name of the image in the classpath
	 * @return an optional input stream to read from the image, absent if the resource was not found
	 */
	protected Optional<InputStream> getImageAsStream(final String imagePathAndName) {
		// Resolved relative to the runtime subclass, so paths should start with "/" to be absolute
		// in the classpath.
		final InputStream resource = getClass().getResourceAsStream(imagePathAndName);
		return Optional.fromNullable(resource);
	}

	/**
	 * Returns the default icon
	 * 
	 * @return the default icon or null if it could not be determined
	 */
	protected Image getDefaultImage() {
		// The default icon is cached under its own path and reloaded if the cached image was
		// disposed.
		final Optional<Image> cachedIcon = getCachedIcon(DEFAULT_ICON_LOCATION);
		if (cachedIcon.isPresent()) {
			return cachedIcon.get();
		} else {
			return createNewDefaultIcon();
		}
	}

	private Image createNewDefaultIcon() {
		final Optional<InputStream> imageAsStream = getImageAsStream(DEFAULT_ICON_LOCATION);
		if (!imageAsStream.isPresent()) {
			LOG.error("Can not create default image from " + DEFAULT_ICON_LOCATION);
			// Callers may receive null when even the default icon resource is missing.
			return null;
		} else {
			final Image icon = this.createImage(imageAsStream.get());
			cacheIcon(DEFAULT_ICON_LOCATION, icon);

			return icon;
		}
	}

	/**
	 * Returns a Eclipse SWT Image for a input stream
	 * 
	 * @param stream
	 *            the input stream offering access to the image
	 * @return Eclipse SWT Image instance
	 */
	protected Image createImage(final InputStream stream) {
		try {
			return new Image(this.display, stream);
		} finally {
			Closeables.closeQuietly(stream);
		}
	}

	/**
	 * Returns the SWT Image instance for a given icon path and name If the specified resource cant be loaded, the
	 * default icon is used
	 * 
	 * @param iconName
	 *            the path and file name. Should start with "/" if the base directory is icon directory to search in
	 * @return the image instance
	 */
	protected Image createIconForName(final String iconName) {
		// Images loaded here are not cached, so each call creates a new SWT image for the name.
		final Optional<InputStream> stream = getImageAsStream(iconName);
		if (stream.isPresent()) {
			return createImage(stream.get());
		}
		return getDefaultImage();
	}

	/**
	 * Returns the cached instance of the SWT image for a path and file name.
	 * 
	 * @param iconName
	 *            the path and file name of the icon, should start with "/" if the base directory is the classpath
	 * @return an optional SWT image instance for the icon location
	 */
	protected Optional<Image> getCachedIcon(final String iconName) {
		// Disposed images are evicted so a later call creates a fresh one instead of returning an
		// unusable image.
		if (!this.iconCache.containsKey(iconName)) {
			return Optional.absent();
		}

		final Image image = this.iconCache.get(iconName);
		if (image.isDisposed()) {
			iconCache.remove(iconName);
			return Optional.absent();
		}
		return Optional.of(image);
	}

	/**
	 * Caches the resource for the icon
	 * 
	 * @param iconName
	 *            the icon name and path, should start with "/" if the base directory is the classpath
	 * @param icon
	 *            the SWT image instance
	 */
	protected void cacheIcon(final String iconName, final Image icon) {
		iconCache.put(iconName, icon);
	}

}
