package org.welmevex.desktop.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree of the EObjects of a checked-out model. The input is the model's root element, whose
 * contents are the top-level nodes (JFace cannot show the input itself as a node); a Resource input
 * shows its root objects.
 */
public class ModelTreeContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Resource) {
			return ((Resource) inputElement).getContents().toArray();
		}
		// Any other input, an EObject root included, shows its contents and not itself; a
		// non-EObject input gives an empty tree.
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof EObject) {
			return ((EObject) parentElement).eContents().toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		if (element instanceof EObject) {
			// A root object gives null here even when it lies in a Resource.
			return ((EObject) element).eContainer();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		return element instanceof EObject && !((EObject) element).eContents().isEmpty();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
