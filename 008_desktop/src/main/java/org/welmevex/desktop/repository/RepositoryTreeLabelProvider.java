package org.welmevex.desktop.repository;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.welmevex.desktop.Activator;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryNodeKind;

/**
 * Label provider for repository UI items.
 * TODO Localization of message strings.
 *
 */
public class RepositoryTreeLabelProvider extends LabelProvider {

	private Image folderImage;

	// File images by descriptor, so rows of one file type share an image.
	private final Map<ImageDescriptor, Image> fileImages = new HashMap<ImageDescriptor, Image>();

	@Override
	public String getText(Object obj) {
		if (obj instanceof RepositoryDirEntry) {
			RepositoryDirEntry dirEntry = (RepositoryDirEntry) obj;
			// Shows the name with its revision, e.g. name "model.xmi" at revision 42 gives
			// "model.xmi [42]".
			return dirEntry.getName() + " [" + dirEntry.getRevision() + "]";
		} else {
			return obj.toString();
		}
	}

	@Override
	public Image getImage(Object obj) {
		if (obj instanceof RepositoryDirEntry) {
			RepositoryDirEntry dirEntry = (RepositoryDirEntry) obj;
			if (dirEntry.getKind() == RepositoryNodeKind.DIR) {
				// Created once, then shared by every directory row.
				if (folderImage == null) {
					folderImage = Activator.getImageDescriptor("icons/folder.gif").createImage();
				}
				return folderImage;
			} else {
				// The editor registry picks the icon from the file name. Its Image is created on
				// first use and then shared.
				ImageDescriptor imageDescriptor = PlatformUI.getWorkbench()
						.getEditorRegistry().getImageDescriptor(
								dirEntry.getName());
				return fileImages.computeIfAbsent(imageDescriptor, ImageDescriptor::createImage);
			}
		} else {
			return null;
		}
	}

	@Override
	public void dispose() {
		if (folderImage != null) {
			folderImage.dispose();
		}
		for (Image image : fileImages.values()) {
			image.dispose();
		}
		super.dispose();
	}

}
