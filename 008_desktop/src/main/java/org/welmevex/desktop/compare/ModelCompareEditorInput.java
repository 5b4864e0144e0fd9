/*
 * Editor input that carries the left and right repository entries the compare editor loads; its
 * display name also serves as its identity.
 */
package org.welmevex.desktop.compare;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;

public class ModelCompareEditorInput implements IEditorInput {

	private RepositoryDirEntry left;
	private RepositoryDirEntry right;
	
	public ModelCompareEditorInput(final RepositoryDirEntry left, final RepositoryDirEntry right) {

		this.left = left;
		this.right = right;
	}
	
	@Override
	public Object getAdapter(Class adapter) {

		return null;
	}

	@Override
	public boolean exists() {
		
		return true;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		
		return null;
	}

	@Override
	public String getName() {

		// Built from the left entry's name and both revisions, for example "model.uml [12 <> 11]";
		// the right entry's name is not used.
		StringBuilder b = new StringBuilder();
		b.append(this.left.getName());
		b.append(" [");
		b.append(this.left.getRevision());
		b.append(" <> ");
		b.append(this.right.getRevision());
		b.append("]");
		
		return b.toString();
	}

	@Override
	public IPersistableElement getPersistable() {
	
		// Null means the workbench does not persist this input, so the editor is not restored on
		// restart.
		return null;
	}

	@Override
	public String getToolTipText() {

		StringBuilder b = new StringBuilder();
		b.append("Model Compare");
		b.append(" ");
		b.append(getName());
		
		return b.toString();
	}

	public RepositoryDirEntry getLeft() {
		
		return this.left;
	}

	public RepositoryDirEntry getRight() {
		
		return this.right;
	}
	
    @Override
    public boolean equals(Object other) {
    	
        if (!(other instanceof ModelCompareEditorInput)) {
            return false;
        }
        
        // Only the names are compared, so two inputs with the same left name and revisions are
        // equal, and the workbench reuses an editor that is already open for them.
        return getName().equals(((ModelCompareEditorInput)other).getName());
    }
}
