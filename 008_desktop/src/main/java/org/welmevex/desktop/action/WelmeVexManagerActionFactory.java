package org.welmevex.desktop.action;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.IAction;
import org.eclipse.rap.rwt.SingletonUtil;
import org.eclipse.swt.widgets.Shell;
import org.welmevex.desktop.auth.LoginLogoutAction;

/**
 * Collection of predefined WelmeVex Manager action.
 */
public class WelmeVexManagerActionFactory {

    /**
     * Constant ACTION_LOGIN_LOGOUT id for login/logout button.
     */
    public static final String ACTION_LOGIN_LOGOUT = "loginLogout";

    /**
     * Per-session cache keyed by action id; only ids that produce an action are stored.
     */
    private final Map<String, IAction> createdActions = new HashMap<String, IAction>();

    /**
     * Private so instances come only from SingletonUtil, one per UI session.
     */
    private WelmeVexManagerActionFactory() {
    }

    /**
     * Returns an instance (session scope) of the factory.
     *
     * @return an instance (session scope) of the factory
     */
    public static WelmeVexManagerActionFactory getInstance() {
        // One factory per RAP UI session, so cached actions never cross between users.
        return SingletonUtil.getSessionInstance(WelmeVexManagerActionFactory.class);
    }

    /**
     * Create specific action within the specified context.
     *
     * @param actionID action id to create
     * @param shell current shell
     * @return action instance
     */
    public IAction create(final String actionID, final Shell shell) {
        // A cached action is returned as it is, and the shell passed here is then ignored.
        IAction regAction = getRegisteredAction(actionID);

        if (regAction != null) {
            return regAction;
        }

        IAction action = null;

        // Unknown ids produce no action; create returns null and caches nothing.
        if (ACTION_LOGIN_LOGOUT.equals(actionID)) {
            action = new LoginLogoutAction(shell);
        }

        if (action != null) {
            this.createdActions.put(actionID, action);
        }

        return action;
    }

    /**
     * Return already registered action instance (if any). Otherwise return null.
     *
     * @param actionID action id to search for
     * @return the action instance (if registered) or null
     */
    public IAction getRegisteredAction(final String actionID)
    {
        if (this.createdActions.containsKey(actionID)) {
            return this.createdActions.get(actionID);
        }

        return null;
    }
}
