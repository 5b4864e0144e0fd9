/*
 * Supplies a JFace tree viewer with the structure of a `DiffModel`. It caches the input on the
 * first `getElements` call and resets that cache whenever the input changes. Children and parents
 * come from each `DiffModelElement`'s own links.
 */
package org.welmevex.tools.diffmerge.ui.diff;

import com.google.common.base.Optional;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.model.DiffModelElement;

class DiffModelContentProvider implements ITreeContentProvider {

    private DiffModel modelNode;

    @Override
    public void dispose() {
        this.modelNode = null;
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        this.modelNode = null;
    }

    /**
     * On the first call after an input change, the whole model is the single root, or there are no
     * roots if `match()` reports no differences. Once the model is cached, later calls return the
     * model's sub-elements instead.
     */
    @Override
    public Object[] getElements(Object inputElement) {
        if (this.modelNode == null) {
            this.modelNode = (DiffModel) inputElement;
            if (this.modelNode.match()) {
                return new Object[0];
            }
            return new Object[] { this.modelNode };
        }
        return this.modelNode.getSubElements().toArray();
    }

    @Override
    public Object[] getChildren(Object parentElement) {
        DiffModelElement parent = (DiffModelElement) parentElement;
        return parent.getSubElements().toArray();
    }

    @Override
    public Object getParent(Object element) {
        // Returns `null` when the element has no parent, which JFace reads as a top-level element.
        Optional<DiffModelElement> optional = ((DiffModelElement) element).getParentElement();
        if (optional.isPresent()) {
            return optional.get();
        }
        return null;
    }

    @Override
    public boolean hasChildren(Object element) {
        // Builds the whole child array just to test it for emptiness.
        if (getChildren(element).length > 0) {
            return true;
        }
        return false;
    }

}
