package org.welmevex.tools.diffmerge.ui.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content for a model given as ResourceSet, Resource or EObject: a resource set shows its
 * resources, a resource its root objects and an object its contained objects.
 */
class ModelTreeContentProvider implements ITreeContentProvider {

	@Override
	public void dispose() {
		//NOOP
	}

	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
		//NOOP
	}

	@Override
	public Object[] getElements(final Object inputElement) {
		// Top-level elements follow the child rules, so the input itself never shows as a node.
		return getChildren(inputElement);
	}

	@Override
	public Object[] getChildren(final Object parentElement) {
		if (parentElement instanceof ResourceSet) {
			return ((ResourceSet) parentElement).getResources().toArray();
		}
		if (parentElement instanceof Resource) {
			return ((Resource) parentElement).getContents().toArray();
		}
		if (parentElement instanceof EObject) {
			return ((EObject) parentElement).eContents().toArray();
		}
		// Any other input, including null, gives an empty array, never null. hasChildren relies on
		// this.
		return new Object[0];
	}

	@Override
	public Object getParent(final Object element) {
		if (element instanceof EObject) {
			final EObject container = ((EObject) element).eContainer();
			// Root objects hang below their resource.
			return container != null ? container : ((EObject) element).eResource();
		}
		if (element instanceof Resource) {
			// A resource outside any set gives null and so shows as a root.
			return ((Resource) element).getResourceSet();
		}
		// A ResourceSet, or anything else, has no parent.
		return null;
	}

	@Override
	public boolean hasChildren(final Object element) {
		// Builds the whole child array just to test its length.
		return getChildren(element).length > 0;
	}
}
