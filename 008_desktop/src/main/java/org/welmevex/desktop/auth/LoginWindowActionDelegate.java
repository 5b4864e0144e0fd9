/*
 * Toggles the login state from a workbench window action: if a user session exists it is
 * destroyed, otherwise a LoginDialog asks for credentials and they are authenticated against the
 * repository. After each change the action's own text and tooltip are set, and a successful login
 * also publishes a fresh status through WelmeVexDesktopUtil.
 */
package org.welmevex.desktop.auth;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.core.lib.types.Status;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.desktop.util.WelmeVexDesktopUtil;

public class LoginWindowActionDelegate implements IWorkbenchWindowActionDelegate {
	private Shell shell;

	@Override
	public void run(IAction action) {
		if (UserSessionHelper.getInstance().getSession() != null) {
			UserSessionHelper.getInstance().destroySession();
			action.setText("Login");
			action.setToolTipText("WelmeVex Manager Login");
		} else {

			// get username and password
			LoginDialog loginDialog = new LoginDialog(shell);

			int loginStatus = loginDialog.open();

			if (loginStatus == IDialogConstants.OK_ID) {
				String username = loginDialog.getUsername();
				String password = loginDialog.getPassword();
				String sessionID = null;
				try {
					// Authenticate against WelmeVex Server
					sessionID = WelmeVexCoreLib.getRepositoryHelper().authenticate(username, password);

					// A null session id means the credentials were refused; only a non-null id
					// stores the username and password, refreshes the status and turns the action
					// into Logout.
					if (sessionID != null) {
						// Persist the credentials in the User Session
						UserSessionHelper.getInstance().setUsername(username);
						UserSessionHelper.getInstance().setPassword(password);

						// update status information
						Status status = WelmeVexCoreLib.getServicesHelper().getStatus(UserSessionHelper.getInstance().getSession(), true);
						WelmeVexDesktopUtil.getInstance().getStatus().setStatus(status);

						action.setText("Logout");
						action.setToolTipText("Close current session (User: " + UserSessionHelper.getInstance().getUsername() + ")");
					} else {
						MessageDialog.openInformation(shell, "Login", "Login failed");
					}
				} catch (Exception e) {
					MessageDialog.openInformation(shell, "Login", e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(IWorkbenchWindow window) {
		// The window's shell is the parent of the dialogs, so init must run before run.
		shell = window.getShell();
	}
}
