/*
 * Supplies tree labels and icons. EObjects are named through the model identifier, resources by
 * their URI, and any other object by a fallback built from its simple class name. Icons come from
 * the icon provider only for EMF notifiers.
 */
package org.welmevex.tools.diffmerge.ui.model;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.welmevex.tools.diffmerge.model.identifier.ModelIdentifier;
import org.welmevex.tools.diffmerge.ui.icon.IconProvider;

class ModelTreeLabelProvider extends LabelProvider {
	private final ModelIdentifier supporter;
	private final IconProvider iconProvider;

	ModelTreeLabelProvider(final IconProvider iconProvider, final ModelIdentifier supporter) {
		this.iconProvider = iconProvider;
		this.supporter = supporter;
	}

	public String getText(final Object element) {
		if (element instanceof EObject) {
			return supporter.getName((EObject)element);
		}
		if (element instanceof Resource) {
			return "Resouce: " + ((Resource)element).getURI().toString();
		}
		return "Name for " +element.getClass().getSimpleName();
	}

	public Image getImage(final Object element) {
		Image image;
		// Elements that are not notifiers get a null image, so the tree shows no icon for them.
		if (element instanceof Notifier) {
			image = iconProvider.getIconForModelElement(element);
		} else {
			image = null;
		}
		return image;
	}
}
