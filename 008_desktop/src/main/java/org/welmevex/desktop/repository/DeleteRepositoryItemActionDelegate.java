/*
 * Deletes the repository items selected in a tree after a confirmation dialog. The workbench first
 * calls setActivePart to supply the shell, and selectionChanged then records the selected entries
 * and enables the action. run deletes each recorded entry with the current session.
 */
package org.welmevex.desktop.repository;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;

/**
 * Deletes a RepositoryDirEntry item from the repository.
 *
 */
public class DeleteRepositoryItemActionDelegate implements
		IObjectActionDelegate {

	private Shell shell;

	/**
	 * Entries from the latest selection, refilled on each selection change.
	 */
	private Set<RepositoryDirEntry> dirEntries = new HashSet<RepositoryDirEntry>();

	@Override
	public void run(IAction action) {
		String message = null;
		// Only the wording changes here, between singular and plural.
		if (dirEntries.size() == 1) {
			message = "Do you really want to delete the selected repository item?";
		} else {
			message = "Do you really want to delete the selected repository items?";
		}
		boolean ok = MessageDialog.openConfirm(shell, "Delete Repository Items",
				message);
		if (ok) {
			for (RepositoryDirEntry entry : dirEntries) {
				// Each deletion is tried on its own: a failure reports that item, and the loop
				// goes on with the rest.
				try {
					WelmeVexCoreLib.getRepositoryHelper().delete(
							UserSessionHelper.getInstance().getSession(),
							URI.createURI(entry.getUri()), "TODO LOG MESSAGE");
				} catch (Exception e) {
					e.printStackTrace();
					MessageDialog.openError(shell, "Delete Repository Items",
							"Repository item could not be deleted: " + entry.getUri() + " (" + e.getMessage() + ")");
				}
			}
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Cleared first, so a disabled action never keeps entries from an earlier selection.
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
		// Enabled only with a session and at least one selected entry.
		action.setEnabled(!dirEntries.isEmpty());

	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		shell = targetPart.getSite().getShell();
	}
}
