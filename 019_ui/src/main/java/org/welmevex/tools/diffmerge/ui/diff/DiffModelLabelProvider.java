/*
 * Provides the text and icons for rows of the diff tree. The text is the element's `toString()`. A
 * diff element gets the icon of the model element or feature it affects, with an overlay for a
 * conflict or for the change direction. The diff model itself gets the Ecore package icon, and any
 * other element gets its left element's icon. Overlay images come from a local resource manager
 * and are released when this provider is disposed.
 */
package org.welmevex.tools.diffmerge.ui.diff;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.welmevex.tools.diffmerge.model.DiffElement;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.ui.config.UIConfig;
import org.welmevex.tools.diffmerge.ui.icon.IconProvider;
import org.welmevex.tools.diffmerge.ui.util.GuiHelperUtil;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

class DiffModelLabelProvider extends LabelProvider {

    private final static Logger LOG = LoggerFactory.getLogger(DiffModelLabelProvider.class.getName());
    private final GuiHelperUtil guiUtil;
    private final IconProvider iconProvider;
    /**
     * Owns every overlay image created here. Images from `guiUtil` and `iconProvider` are not
     * created through it, so they are not disposed with it.
     */
    private final ResourceManager resources = new LocalResourceManager(JFaceResources.getResources());

    DiffModelLabelProvider(GuiHelperUtil guiUtil, IconProvider iconProvider, UIConfig config) {
        this.guiUtil = guiUtil;
        this.iconProvider = iconProvider;
    }

    @Override
    public String getText(Object element) {
        return element.toString();
    }

    @Override
    public Image getImage(Object element) {
        if (element instanceof DiffElement) {
            DiffElement diff = (DiffElement) element;
            Object affectedModelElement;
            // A diff with nested diff elements is shown with the icon of its affected model
            // element. A diff without nested elements uses the affected feature instead.
            if (diff.getAllDiffElements().size() > 0) {
                affectedModelElement = diff.getAffectedModelElement();
            } else {
                affectedModelElement = diff.getAffectedFeature();
            }
            // A diff with no affected element or feature gets no image at all, not even an
            // overlay.
            if (affectedModelElement == null) {
                return null;
            }
            Image image = this.iconProvider.getIconForModelElement(affectedModelElement);
            if (image == null) {
                return null;
            }
            return addOverlayToDiffElement(diff, image);
        } else if (element instanceof DiffModel) {
            return this.guiUtil.getEcoreImageForEClassName(EPackage.class.getSimpleName());
        }
        // A `null` element fails both `instanceof` tests and reaches this point. Any other object
        // that is not a `DiffModelElement` throws a `ClassCastException` here.
        DiffModelElement modelElement = (DiffModelElement) element;
        if (modelElement == null) {
            return null;
        }
        EObject leftElement = modelElement.getLeftElement();
        if (leftElement == null) {
            return null;
        }
        return this.iconProvider.getIconForModelElement(leftElement);
    }

    private Image addOverlayToDiffElement(DiffElement diff, Image image) {
        Image overlay = null;
        // A conflict takes precedence over the change direction, so a conflicting diff always
        // shows the conflict overlay.
        if (diff.isConflict()) {
            overlay = this.guiUtil.getConflictOverlay();
        } else {
            overlay = getCorrectOverlayForSynchronization(diff);
        }

        // If `guiUtil` returns no overlay, the base icon is returned undecorated.
        if (overlay != null) {
            ImageDescriptor overDesc = ImageDescriptor.createFromImage(overlay);
            // The overlay is drawn in the bottom-left corner of the base icon.
            DecorationOverlayIcon icon = new DecorationOverlayIcon(image, overDesc, IDecoration.BOTTOM_LEFT);
            // Equal icons share one Image, which is disposed with this label provider.
            return resources.createImage(icon);
        }
        return image;
    }

    private Image getCorrectOverlayForSynchronization(DiffElement diff) {
        Image overlay;
        // Only a diff with source `Left` gets the outgoing overlay. Every other source value gets
        // the incoming overlay.
        switch (diff.getSource()) {
        case Left:
            overlay = this.guiUtil.getOutgoingChangeOverlay();
            break;
        default:
            overlay = this.guiUtil.getIncomingChangeOverlay();
            break;
        }
        return overlay;
    }

    @Override
    public void dispose() {
        // Releases the overlay images before `super.dispose()`. Tree rows that still show them
        // would be left with disposed images.
        resources.dispose();
        super.dispose();
    }

}
