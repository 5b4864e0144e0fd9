package org.welmevex.tools.diffmerge.ui.util;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;
import org.welmevex.tools.diffmerge.ui.config.UIConfig;

public class GuiHelperUtil {
	private final ImageUtil imageUtil;

	public GuiHelperUtil(Display display, UIConfig config) {
		imageUtil = new ImageUtil(display, config);
	}

	/**
	 * Puts the overlay at the top right of the base image and sets the composite on the item. Equal
	 * composites share one image from the display's resource manager, which disposes it with the
	 * display.
	 */
	public static void setStructViewTreeItemOverlay(TreeItem item,
			Image baseImage, Image overlay) {
		ImageDescriptor overDesc = ImageDescriptor.createFromImage(overlay);
		DecorationOverlayIcon icon = new DecorationOverlayIcon(baseImage, overDesc,
				IDecoration.TOP_RIGHT);
		Image result = JFaceResources.getResources(item.getDisplay()).createImage(icon);
		item.setImage(result);
	}

	/**
	 * Returns an image representing a DiffElement; currently always null.
	 * 
	 * @param element
	 *            The DiffElement to get an image for
	 */
	public Image getDiffModelElementImage(Object element) {
		return null;
	}

	/**
	 * Both null gives null, a null base gives the bare overlay, and a null overlay gives the base
	 * unchanged. Only when both are present is a new composite image created, with the overlay at
	 * the bottom left.
	 */
	public Image setOverlay(Image baseImage, Image overlayImage) {
		if (baseImage == null && overlayImage == null) {
			return null;
		} else if (baseImage == null) {
			return overlayImage;
		} else if (overlayImage != null) {
			ImageDescriptor overDesc = ImageDescriptor
					.createFromImage(overlayImage);
			DecorationOverlayIcon icon = new DecorationOverlayIcon(baseImage,
					overDesc, IDecoration.BOTTOM_LEFT);
			return icon.createImage();
		}
		return baseImage;
	}

	public Image setOccurrenceOverlay(Image baseImage) {
		Image overlayImage = imageUtil.getOccurrenceOverlayImage();
		return setOverlay(baseImage, overlayImage);
	}

	/**
	 * Looks the icon up by the simple EClass name, so EClasses from different packages that share
	 * a name get the same icon.
	 */
	public Image getEcoreImage(EObject ecoreElement) {
		String className = ecoreElement.eClass().getName();
		return getEcoreImageForEClassName(className);
	}

	public Image getEcoreImageForEClassName(String className) {
		return imageUtil.getEcoreImage(className);
	}

	/**
	 * Returns the image representing a model element
	 * 
	 * @param modelElement
	 *            The model element to get an image for
	 */
	public Image getModelElementImage(Notifier modelElement) {
		// Any Notifier that is not an EObject, such as a resource or resource set, gets the shared
		// "resource" UI icon.
		Image classImage;

		if (modelElement instanceof EObject) {
			classImage = imageUtil.getModelImage((EObject) modelElement);
		} else {
			classImage = getUiImage("resource");
		}

		return classImage;
	}

	/**
	 * Returns the image for a Diff data model element
	 * 
	 * See {@link #getDiffModelImage()}
	 * 
	 */
	public Image getDiffModelElementImage() {
		return imageUtil.getDiffGroupImage();
	}

	/**
	 * Returns the image for a Diff data model
	 * 
	 * See {@link #getDiffModelElementImage()}
	 * 
	 */
	public Image getDiffModelImage() {
		return imageUtil.getDiffModelImage();
	}

	public Image getUiImage(String imageName) {
		return imageUtil.getUIIcon(imageName);
	}

	public Image getOutgoingChangeOverlay() {
		return imageUtil.getOutChangeImage();
	}

	public Image getIncomingChangeOverlay() {
		return imageUtil.getInChangeImage();
	}

	public Image getConflictOverlay() {
		return imageUtil.getConflictImage();
	}
}
