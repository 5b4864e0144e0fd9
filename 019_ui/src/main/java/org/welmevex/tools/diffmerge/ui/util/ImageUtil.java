/*
 * Loads and hands out SWT images for the diff/merge UI. The constructor reads the fixed overlay
 * and diff images from the classpath into fields, which the plain getters return. Ecore,
 * model-element and UI icon lookups instead build images on request. Model-element icons are
 * resolved from the configured icon path (an existing folder, a jar URL, or a classpath fallback),
 * with a bundled default icon when nothing is found. Only UI icons are cached by name, while Ecore
 * and model lookups create a new Image on every call; all images are created on the display passed
 * to the constructor.
 */
package org.welmevex.tools.diffmerge.ui.util;

import com.google.common.collect.Maps;
import com.google.common.io.Closeables;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.welmevex.tools.diffmerge.ui.config.UIConfig;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

class ImageUtil {

	private static final Logger LOG = LoggerFactory
			.getLogger(GuiHelperUtil.class.getSimpleName());

	/**
	 * Holds images by icon name for getUIIcon; entries are never removed, so repeated requests for
	 * one name return the same instance.
	 */
	private final Map<String, Image> cachedImages = Maps.newHashMap();

	private Image conflictImg, folderImg, diffModelImg, diffGroupImg,
			outChangeImg, inChangeImg;

	private Image occOverlayImage;

	private final Display display;

	private final UIConfig config;

	/**
	 * Initializes the image utility and loads the internal images.
	 * 
	 * @param display
	 *            The display the image are to be displayed on
	 * @param config
	 *            The UI configuration providing the model icon path
	 */
	ImageUtil(Display display, UIConfig config) {
		this.display = display;
		this.config = config;
		// Runs in the constructor, so the fixed images are loaded before any getter is used.
		loadImagesByClassLoader();
	}

	/**
	 * Loads the internal images using the current class loader.
	 */
	void loadImagesByClassLoader() {
		conflictImg = createImage(
				getImageAsStream("/org/welmevex/tools/diffmerge/icons/overlay/conflict.gif"));
		outChangeImg = createImage(
				getImageAsStream("/org/welmevex/tools/diffmerge/icons/overlay/outchg.gif"));
		inChangeImg = createImage(
				getImageAsStream("/org/welmevex/tools/diffmerge/icons/overlay/inchg.gif"));
		folderImg = createImage(
				getImageAsStream("/org/welmevex/tools/diffmerge/icons/DiffGroup.gif"));

		diffModelImg = createImage(
				getImageAsStream("/org/welmevex/tools/diffmerge/icons/DiffModel.gif"));
		diffGroupImg = createImage(
				getImageAsStream("/org/welmevex/tools/diffmerge/icons/DiffGroup.gif"));
		occOverlayImage = createImage(
				getImageAsStream("/org/welmevex/tools/diffmerge/icons/overlay/occurrence.gif"));

	}

	/**
	 * Closes the stream once SWT has read it, even when image creation throws.
	 */
	private Image createImage(InputStream stream) {
		try {
			return new Image(display, stream);
		} finally {
			Closeables.closeQuietly(stream);
		}
	}

	/**
	 * Logs the missing path and returns null rather than throwing; getEcoreImage and getModelImage
	 * check for that null.
	 */
	private InputStream getImageAsStream(String imagePathAndName) {
		InputStream resource = this.getClass().getResourceAsStream(
				imagePathAndName);
		if (resource == null) {
			LOG.info("No image found at : " + imagePathAndName);
		}
		return resource;
	}

	/**
	 * Loads the internal images from image files in the folder given by a
	 * file system path.
	 * 
	 * @param imagePath
	 *            The folder containing the image files
	 */
	void loadImagesByPath(String imagePath) {
		// Ensures a trailing slash so file names can be appended directly, e.g. "icons" becomes
		// "icons/" and yields "icons/DiffGroup.gif".
		if (!imagePath.endsWith("/")) {
			imagePath += "/";
		}

		diffModelImg = new Image(display, imagePath + "DiffModel.gif");
		diffGroupImg = new Image(display, imagePath + "DiffModel.gif");
		folderImg = new Image(display, imagePath + "DiffGroup.gif");

		conflictImg = new Image(display, imagePath + "Overlay/conflict.gif");
		outChangeImg = new Image(display, imagePath + "Overlay/outchg.gif");
		inChangeImg = new Image(display, imagePath + "Overlay/inchg.gif");
		occOverlayImage = new Image(display, imagePath
				+ "Overlay/occurrence.gif");
	}

	Image getOccurrenceOverlayImage() {
		return occOverlayImage;
	}

	/**
	 * Creates a new Image on each call, or returns null when no GIF named after the class exists
	 * under the ecore icon folder.
	 */
	Image getEcoreImage(String className) {
		InputStream stream = getImageAsStream("/org/welmevex/tools/diffmerge/icons/ecore/"
				+ className + ".gif");
		if (stream != null) {
			return createImage(stream);
		} else {
			return null;
		}
	}

	Image getModelImage(EObject modelElement) {
		String className = modelElement.eClass().getName();

		String modelResourceIconPath = config.getIconPath();
		Image classImage = null;
		try {
			URL imagePathURL = null;
			InputStream imageStream = null;
			// An existing folder gives a file URL to which "<className>.gif" is appended, e.g.
			// folder /opt/icons and class Package give .../opt/icons/Package.gif; a path starting
			// with "jar:file:/" is used directly as a URL prefix; any other path falls back to the
			// bundled uml icons; no configured path looks under "/UML/" on the classpath.
			if (modelResourceIconPath != null) {
				File modelResourceIcons = new File(modelResourceIconPath);
				if (modelResourceIcons.exists()) {
					URL modelResourceIconsURL = modelResourceIcons.toURI()
							.toURL();

					imagePathURL = new URL(modelResourceIconsURL + className
							+ ".gif");
					// openStream throws IOException for a missing file, so the default icon is
					// taken in the catch below.
					imageStream = imagePathURL.openStream();
				} else {
					// check UI Config modelResourceIconPath is jar:
					if (modelResourceIconPath.startsWith("jar:file:/")) {
						imagePathURL = new URL(modelResourceIconPath
								+ className + ".gif");
						imageStream = imagePathURL.openStream();
					} else {
						imageStream = getImageAsStream("/org/welmevex/tools/diffmerge/icons/uml/"
								+ className + ".gif");
					}
				}
			} else {
				imageStream = getClass().getResourceAsStream("/UML/" + className + ".gif");
			}
			// Any lookup that found nothing falls back to the bundled default icon.
			if (imageStream == null) {
				imageStream = getImageAsStream("/org/welmevex/tools/diffmerge/icons/default_icon.gif");

			}
			classImage = createImage(imageStream);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// An unreadable file or jar entry also yields the default icon, whereas a malformed
			// URL leaves the result null.
			e.printStackTrace();
			classImage = createImage(getImageAsStream("/org/welmevex/tools/diffmerge/icons/default_icon.gif"));
		}
		return classImage;
	}

	Image getFolderImage() {
		return folderImg;
	}

	Image getDiffModelImage() {
		return diffModelImg;
	}

	Image getDiffGroupImage() {
		return diffGroupImg;
	}

	Image getUIIcon(String iconName) {
		// Only the first request for a name reads the classpath; later requests return the cached
		// image.
		if (cachedImages.containsKey(iconName)) {
			return cachedImages.get(iconName);
		}
		InputStream stream = getImageAsStream("/org/welmevex/tools/diffmerge/icons/"
				+ iconName + ".gif");
		if (stream == null) {
			LOG.warn(String.format("No image with name %s found", iconName));
		}
		Image image = createImage(stream);
		cachedImages.put(iconName, image);
		return image;
	}

	Image getOutChangeImage() {
		return outChangeImg;
	}

	Image getInChangeImage() {
		return inChangeImg;
	}

	Image getConflictImage() {
		return conflictImg;
	}

}
