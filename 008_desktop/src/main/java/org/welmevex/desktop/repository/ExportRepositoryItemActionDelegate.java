/*
 * Exports the selected repository items at a revision the user picks. selectionChanged records the
 * entries and enables the action only when a session exists. run asks for a revision in a dialog
 * seeded with one of the entries, then registers a job descriptor for the entries and revision. It
 * shows the export dialog for that job and releases the job afterwards.
 */
package org.welmevex.desktop.repository;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.desktop.export.ExportRepositoryItemsDialog;
import org.welmevex.desktop.export.JobDescriptor;
import org.welmevex.desktop.export.JobRegistry;
import org.welmevex.desktop.model.SelectRevisionDialog;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;

/**
 * Exports the selected RepositoryDirEntry items from the repository.
 * 
 */
public class ExportRepositoryItemActionDelegate implements
		IObjectActionDelegate {

	private Shell shell;

	private final Set<RepositoryDirEntry> dirEntries = new HashSet<RepositoryDirEntry>();

	public void run(IAction action) {
		// The handler "exportServiceHandler" is registered once by WelmeVexManagerApplicationConfiguration.
		if (dirEntries.isEmpty())
			return;
		
		// Only one entry of the set seeds the revision dialog, even when several are selected.
		SelectRevisionDialog dialog = new SelectRevisionDialog(shell,
				dirEntries.iterator().next(), "Select a revision for the export", true);
		int status = dialog.open();
		if (status == Window.OK) {
			String selectedRevision = dialog.getSelectedRevision();
			JobDescriptor descr = new JobDescriptor(dirEntries, selectedRevision);
			// The returned ID is kept only to release the same job once the export dialog's open
			// call returns.
			Integer jobID = JobRegistry.getInstance().addJob(descr);
			ExportRepositoryItemsDialog downloadDialog = new ExportRepositoryItemsDialog(
					shell, descr);
			downloadDialog.open();
			JobRegistry.getInstance().releaseJob(jobID);
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// Cleared first, so stale entries never outlive a new selection, even when the action gets
		// disabled.
		dirEntries.clear();

		if (UserSessionHelper.getInstance().getSession() == null) { 
			action.setEnabled(false);
			return;
		}
		if (selection instanceof IStructuredSelection) {
			Iterator<?> selIt = ((IStructuredSelection) selection).iterator();
			while (selIt.hasNext()) {
				dirEntries.add((RepositoryDirEntry) selIt.next());
			}
		}
		action.setEnabled(!dirEntries.isEmpty());

	}

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		shell = targetPart.getSite().getShell();
	}
}
