/*
 * Shows the repository tree of the current user session in a JFace tree viewer whose root entry is
 * fetched by createRepositoryRoot, and is empty when no session exists. Double-clicking a
 * directory expands it, and double-clicking a file opens it in the model editor. The Refresh
 * toolbar action and availability changes from the desktop status provider both go through update,
 * which rebuilds the tree input on the UI thread. The status observer is registered in
 * createPartControl and removed in dispose.
 */
package org.welmevex.desktop.repository.api;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.desktop.Activator;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.desktop.model.RemoteFileDescriptor;
import org.welmevex.desktop.model.RemoteFileEditorInput;
import org.welmevex.desktop.repository.RepositoryTreeContentProvider;
import org.welmevex.desktop.repository.RepositoryTreeLabelProvider;
import org.welmevex.desktop.util.WelmeVexDesktopUtil;
import org.welmevex.dosgi.repository.descriptor.RepositoryDirEntry;
import org.welmevex.dosgi.repository.descriptor.RepositoryNodeKind;
import org.welmevex.dosgi.repository.descriptor.Session;

/**
 * View showing the repository tree of the current WelmeVex session.
 */
public class RepositoriesView extends ViewPart implements Observer {
	private TreeViewer repositoryViewer;
	public static final String ID = "org.welmevex.desktop.RepositoriesView";
	private Shell shell;

	/**
	 * Returns null when there is no session, which leaves the viewer with no input. Any failure
	 * while fetching the root is rethrown unchecked, so it propagates out of createPartControl or
	 * out of the asynchronous refresh runnable.
	 */
	private RepositoryDirEntry createRepositoryRoot() {
		Session session = UserSessionHelper.getInstance().getSession();
		if (session == null) {
			return null;
		}
		try {
			return WelmeVexCoreLib.getRepositoryHelper().getRoot(session);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	public void createPartControl(final Composite parent) {

		// The shell is kept so that update, which may run off the UI thread, can reach the display
		// and can tell when the window is gone.
		shell = parent.getShell();
		repositoryViewer = new TreeViewer(parent);
		repositoryViewer
				.setContentProvider(new RepositoryTreeContentProvider());
		repositoryViewer.setLabelProvider(new RepositoryTreeLabelProvider());
		repositoryViewer.setInput(createRepositoryRoot());
		// Sorts siblings by name without regard to case, so "alpha" comes before "Zeta" even
		// though a plain String comparison puts uppercase 'Z' first. The casts assume every tree
		// element is a RepositoryDirEntry.
		repositoryViewer.setComparator(new ViewerComparator() {
			private static final long serialVersionUID = -133245970071052235L;

			public int compare(Viewer viewer, Object e1, Object e2) {
				RepositoryDirEntry left = (RepositoryDirEntry) e1;
				RepositoryDirEntry right = (RepositoryDirEntry) e2;
				return left.getName().toLowerCase()
						.compareTo(right.getName().toLowerCase());
			}
		});

		repositoryViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {

				// A double-click does nothing once the session has ended, even if old entries are
				// still shown.
				if (UserSessionHelper.getInstance().getSession() == null) {
					return;
				}

				ISelection selection = event.getSelection();
				if (selection instanceof IStructuredSelection) {
					// Only the first element of a multi-selection is handled.
					RepositoryDirEntry item = (RepositoryDirEntry) ((IStructuredSelection) selection)
							.getFirstElement();
					if (item != null) {
						if (item.getKind() == RepositoryNodeKind.DIR) {
							// Directories expand by one level. Kinds other than DIR and FILE are
							// ignored.
							repositoryViewer.expandToLevel(item, 1);
						} else if (item.getKind() == RepositoryNodeKind.FILE) {
							try {
								IWorkbenchPage page = PlatformUI.getWorkbench()
										.getActiveWorkbenchWindow()
										.getActivePage();
								// The editor input is built from the entry's URI string and its
								// revision, and is opened with the model editor id.
								RemoteFileDescriptor fileDescriptor = new RemoteFileDescriptor(
										URI.createURI(item.getUri()),
										item.getRevision());
								page.openEditor(new RemoteFileEditorInput(
										fileDescriptor),
										"org.welmevex.desktop.ModelEditor");

							} catch (Exception e) {
								// Any failure in resolving the page or opening the editor is shown
								// in a dialog and printed, not rethrown.
								MessageDialog.openInformation(parent.getShell(),
										"Information",
										"File could not be opened: "
												+ e.getMessage());
								e.printStackTrace();
							}
						}
					}
				}
			}
		});

		Action action = new Action("Refresh") {
			public void run() {
				// Refresh reuses the observer callback, and update ignores its null arguments.
				update(null, null);
			}
		};
		action.setImageDescriptor(Activator
				.getImageDescriptor("icons/common/refresh.gif"));
		action.setToolTipText("Refresh");
		getViewSite().getActionBars().getToolBarManager().add(action);
		// The "mgt" separator gives other contributions a named group, and registering the menu
		// with the site lets them add items for this viewer's selection.
		wireContextMenu();

		// observe changes in connectivity status
		WelmeVexDesktopUtil.getInstance().getStatus()
				.addObserver(this, true);

	}

	private void wireContextMenu() {
		MenuManager menuMgr = new MenuManager();
		menuMgr.add(new Separator("mgt"));
		Menu menu = menuMgr.createContextMenu(repositoryViewer.getControl());
		repositoryViewer.getControl().setMenu(menu);
		getSite().registerContextMenu(menuMgr, repositoryViewer);
	}

	public void setFocus() {

	}

	@Override
	public void dispose() {
		// Detaching from the status provider here stops it from calling update on a disposed view.
		WelmeVexDesktopUtil.getInstance().getStatus().deleteObserver(this);
		super.dispose();
	}

	/**
	 * Because the view registers with notifyAvChangeOnly set to true, the provider calls this only
	 * when availability flips, possibly from the ping thread. asyncExec moves the rebuild to the
	 * UI thread without blocking the caller.
	 */
	public void update(Observable arg0, Object arg1) {
		if (shell == null || shell.isDisposed()) {
			return;
		}

		shell.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				// The view may have been closed while its shell stays open.
				if (repositoryViewer.getControl().isDisposed()) {
					return;
				}
				// The root is fetched again so that a session started or ended since the last call
				// is reflected. A null root empties the tree.
				repositoryViewer.setInput(createRepositoryRoot());
				repositoryViewer.refresh();
			}
		});
	}

}
