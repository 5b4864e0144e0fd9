/*
 * Feeds a tree viewer with repository entries fetched live from the repository. Children and
 * parents are queried through the repository helper with the current session on every call, with
 * no caching, and without a session the tree is empty. Repository failures reach the viewer as
 * RuntimeException.
 */
package org.welmevex.desktop.repository;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryNodeKind;

/**
 * Tree content provider for the RepositoryDirEntry tree.
 *
 */
public class RepositoryTreeContentProvider implements ITreeContentProvider {

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public Object[] getChildren(Object parentElement) {
		if (UserSessionHelper.getInstance().getSession() == null)
			return new Object[] {};
		if (parentElement instanceof RepositoryDirEntry) {
			RepositoryDirEntry dirEntry = (RepositoryDirEntry) parentElement;
			// Only directories are listed, so files are leaves.
			if (dirEntry.getKind() == RepositoryNodeKind.DIR) {
				try {
					return WelmeVexCoreLib.getRepositoryHelper().getDirEntries(
							UserSessionHelper.getInstance().getSession(),
							URI.createURI(dirEntry.getUri()), "-1");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			} else { // entry is a file
				return new Object[] {};
			}
		} else {
			return new Object[] {};
		}
	}

	public Object[] getElements(Object inputElement) {
		// The viewer's input is itself treated as a directory entry whose children are the
		// top-level rows.
		return getChildren(inputElement);
	}

	/**
	 * Resolves the parent by querying the repository for the URI without its
	 * last segment.
	 */
	public Object getParent(Object element) {
		if (UserSessionHelper.getInstance().getSession() == null)
			return null;
		if (element instanceof RepositoryDirEntry) {
			RepositoryDirEntry dirEntry = (RepositoryDirEntry) element;
			String uri = dirEntry.getUri();
			URI u = URI.createURI(uri);
			System.out.println(u); 
			// For "a/b/c" the parent URI is "a/b", while a URI with no '/' is a root and has no
			// parent.
			if (uri.lastIndexOf('/') == -1)
				return null;
			String parentURI = uri.substring(0, uri.lastIndexOf('/'));
			try {
				return WelmeVexCoreLib.getRepositoryHelper().getInfo(
						UserSessionHelper.getInstance().getSession(),
						URI.createURI(parentURI), "-1");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		} else {
			return null;
		}
	}

	public boolean hasChildren(Object element) {
		// Fetches the full child list just to test for emptiness, so each check runs a repository
		// query.
		if (getChildren(element).length > 0)
			return true;
		return false;
	}

}
