package org.welmevex.desktop.repository;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.welmevex.dosgi.repository.descriptor.RepositoryLogEntry;

/**
 * Content provider for the revision table; its input is a RepositoryLogEntry array, one row per
 * entry. A null input gives an empty table.
 */
public class RevisionTableViewerContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof RepositoryLogEntry[]) {
			// The input array itself becomes the rows; it is not copied.
			return (RepositoryLogEntry[]) inputElement;
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
