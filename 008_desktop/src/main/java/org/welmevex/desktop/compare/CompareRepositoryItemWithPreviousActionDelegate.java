/*
 * Context action that compares a selected repository entry with the revision just before its own.
 * selectionChanged keeps the first selected entry and enables the action only while a session
 * exists and an entry is selected. run reads the extended log entry for that entry's revision and
 * copies the entry with the previous revision set. It then opens the compare editor with the
 * original as the left side and the copy as the right side.
 */
package org.welmevex.desktop.compare;

import java.util.Iterator;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.welmevex.core.lib.IRepositoryHelper;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.desktop.util.WelmeVexDesktopUtil;
import org.welmevex.dosgi.repository.descriptor.ExtendedRepositoryLogEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;
import org.welmevex.dosgi.repository.descriptor.Session;

public class CompareRepositoryItemWithPreviousActionDelegate implements IObjectActionDelegate {

	/**
	 * Reset to null on every selection change; it stays null when nothing is selected or no
	 * session exists.
	 */
	private RepositoryDirEntry item;

	@Override
	public void run(IAction action) {
		
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		
		RepositoryDirEntry otherEntry = WelmeVexDesktopUtil.cloneRepositoryEntry(this.item);

		IRepositoryHelper repoHelper = WelmeVexCoreLib.getRepositoryHelper();
		Session session = UserSessionHelper.getInstance().getSession();
		
		ExtendedRepositoryLogEntry logEntry;
		try {
			logEntry = repoHelper.getExtendedLogEntry(session, item.getRevision(), null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		if (logEntry == null) {
			throw new RuntimeException("Unable to get log info for revision: " + this.item.getRevision());
		}
		
		// For example, an item at revision 12 whose log names 11 as the previous revision is
		// compared with a copy set to 11, while the item itself keeps 12.
		otherEntry.setRevision(logEntry.getPreviousRevision());

		try {
			page.openEditor(new ModelCompareEditorInput(this.item, otherEntry), CompareEditor.ID);
		} catch(PartInitException e) {
			e.printStackTrace();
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

	}
}
