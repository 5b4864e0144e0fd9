/*
 * Context action that lets the user pick a revision of the selected repository entry and compares
 * the entry with it. Selection handling matches the previous-revision action. setActivePart stores
 * the part's shell so that run can use it as the parent of the SelectRevisionDialog.
 */
package org.welmevex.desktop.compare;

import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.desktop.model.SelectRevisionDialog;
import org.welmevex.desktop.util.WelmeVexDesktopUtil;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;

public class CompareRepositoryItemWithRevisionActionDelegate implements IObjectActionDelegate {

	private RepositoryDirEntry item;
	
	private Shell shell;
	
	@Override
	public void run(IAction action) {
		
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		
		SelectRevisionDialog dialog = new SelectRevisionDialog(shell, item, "Select a revision to compare the head revision with" , false);
		int status = dialog.open();
		// Cancelling or closing the dialog gives another status, so no editor opens.
		if(Window.OK == status) {
			String selectedRevision = dialog.getSelectedRevision();
			// The copy carries the chosen revision while this.item keeps its own, giving the right
			// and left sides of the comparison.
			RepositoryDirEntry otherEntry = WelmeVexDesktopUtil.cloneRepositoryEntry(this.item);
			otherEntry.setRevision(selectedRevision);
			try {
				page.openEditor(new ModelCompareEditorInput(this.item, otherEntry), CompareEditor.ID);
			} catch(PartInitException e) {
				e.printStackTrace();
			}
		}		
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {

		this.item = null;
		
		if(UserSessionHelper.getInstance().getSession() == null) {
			action.setEnabled(false);
			return;
		}
		
		if (selection instanceof IStructuredSelection) {
			Iterator<Object> selIt = ((IStructuredSelection) selection).iterator();
			if (selIt.hasNext()) {
				this.item = (RepositoryDirEntry) selIt.next();
			}
		}
		action.setEnabled(this.item != null);
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {

		// Updated each time the workbench sets the active part; run uses whichever shell was
		// stored last.
		this.shell = targetPart.getSite().getShell();
	}
}
