package org.welmevex.desktop.auth;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.core.lib.types.Status;
import org.welmevex.desktop.Activator;
import org.welmevex.desktop.action.WelmeVexManagerActionFactory;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.desktop.util.WelmeVexDesktopUtil;

/**
 * WelmeVex Login/Logout action.
 */
public class LoginLogoutAction extends Action implements Observer {

    private Shell shell;

    // The shell does not exist yet when the action bar advisor creates this action.
    private final Display display = Display.getCurrent();

    private static final long serialVersionUID = -4429689824378634254L;

    /**
     * Creates a new login/logout action instance.
     *
     * @param shell current shell is required to present login dialog
     */
    public LoginLogoutAction(Shell shell) {
        super("Login", Activator.getImageDescriptor("icons/login.gif"));
        this.shell = shell;
        setId(WelmeVexManagerActionFactory.ACTION_LOGIN_LOGOUT);

        // Passing true here differs from the status item's false flag; status changes call update
        // and refresh the label.
        WelmeVexDesktopUtil.getInstance().getStatus().addObserver(this, true);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.action.Action#run()
     */
    @Override
    public void run()
    {
        // An existing session means the button acts as logout; otherwise it opens the login
        // dialog.
        if (UserSessionHelper.getInstance().getSession() != null) {
            UserSessionHelper.getInstance().destroySession();

            // No more session - update label to login
            updateLabel();
        }
        else {

            // get username and password
            LoginDialog loginDialog = new LoginDialog(shell);

            int loginStatus = loginDialog.open();

            // Cancel or closing the dialog makes no authentication attempt.
            if (loginStatus == IDialogConstants.OK_ID) {
                String username = loginDialog.getUsername();
                String password = loginDialog.getPassword();
                String sessionID = null;
                try {
                    // Authenticate against WelmeVex Server
                    sessionID = WelmeVexCoreLib.getRepositoryHelper().authenticate(username, password);

                    // A null session id means rejected credentials; authentication errors instead
                    // reach the catch below.
                    if (sessionID != null) {
                        // Persist the credentials in the User Session
                        UserSessionHelper.getInstance().setUsername(username);
                        // Only the credentials are stored here; the session is read back from
                        // UserSessionHelper on the next line.
                        UserSessionHelper.getInstance().setPassword(password);

                        // update status information
                        Status status = WelmeVexCoreLib.getServicesHelper().getStatus(UserSessionHelper.getInstance().getSession(), true);
                        // Setting the status notifies observers, including this action, which
                        // refreshes the label as well.
                        WelmeVexDesktopUtil.getInstance().getStatus().setStatus(status);

                        // refresh label
                        updateLabel();
                    } else {
                        MessageDialog.openInformation(shell, "Login", "Login failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception message may be null, so the dialog text can be empty.
                    MessageDialog.openInformation(shell, "Login Error", e.getMessage());
                }
            }
        }
    }

    /**
     * Updates the label depending on login/logout state.
     */
    protected void updateLabel() {
        // The label follows the presence of a session, not the outcome of the last click.
        if (UserSessionHelper.getInstance().getSession() == null) {
            setText("Login");
            setToolTipText("WelmeVex Manager Login");
        } else {
            setText("Logout");
            setToolTipText("Close current session (User: " + UserSessionHelper.getInstance().getUsername() + ")");
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    @Override
    public void update(Observable o, Object arg) {
        // Availability changes come from the ping thread; the label is read in the UI thread.
        display.asyncExec(this::updateLabel);
    }
}
