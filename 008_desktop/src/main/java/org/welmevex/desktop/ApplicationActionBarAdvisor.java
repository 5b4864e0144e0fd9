package org.welmevex.desktop;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.ContributionItemFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.welmevex.desktop.action.WelmeVexManagerActionFactory;

/**
 * An action bar advisor is responsible for creating, adding, and disposing of the actions added to a workbench window.
 * Each window will be populated with new actions.
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor {

    // Actions - important to allocate these only in makeActions, and then use
    // them
    // in the fill methods. This ensures that the actions aren't recreated
    // when fillActionBars is called with FILL_PROXY.
    private ActionFactory.IWorkbenchAction preferencesAction;

    /**
     * Created once in makeActions and only added in the fill methods, so a FILL_PROXY fill reuses
     * these instances instead of building new ones.
     */
    private ActionFactory.IWorkbenchAction newWizardsAction;

    private ActionFactory.IWorkbenchAction resetPerspectiveAction;

    /**
     * Not registered like the actions below; it is a contribution item, so it is only added to the
     * views menu.
     */
    private IContributionItem viewsShortList;

    private ActionFactory.IWorkbenchAction exitAction;

    private ActionFactory.IWorkbenchAction saveAction;

    /**
     * Session-scoped instance from WelmeVexManagerActionFactory, so every window in one session
     * shares the same login/logout action.
     */
    private IAction loginLogoutAction;

    /**
     * Instantiates a new application action bar advisor.
     *
     * @param configurer
     *            the configurer
     */
    public ApplicationActionBarAdvisor(final IActionBarConfigurer configurer) {
        super(configurer);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.ui.application.ActionBarAdvisor#makeActions(org.eclipse.ui.
     * IWorkbenchWindow)
     */
    @Override
    protected void makeActions(final IWorkbenchWindow window) {
        // Creates the actions and registers them.
        // Registering is needed to ensure that key bindings work.
        // Registering also provides automatic disposal of the actions when
        // the window is closed.

        exitAction = ActionFactory.QUIT.create(window);
        register(exitAction);

        newWizardsAction = ActionFactory.NEW.create(window);
        newWizardsAction.setText("New...");
        register(newWizardsAction);

        saveAction = ActionFactory.SAVE.create(window);
        register(saveAction);

        preferencesAction = ActionFactory.PREFERENCES.create(window);
        register(preferencesAction);

        resetPerspectiveAction = ActionFactory.RESET_PERSPECTIVE.create(window);
        register(resetPerspectiveAction);

        viewsShortList = ContributionItemFactory.VIEWS_SHORTLIST.create(window);

        // The factory caches by id per session, so a second window gets the already created action
        // and its original shell.
        loginLogoutAction = WelmeVexManagerActionFactory.getInstance().create("loginLogout", window.getShell());
        // Registering a cached action again from another window's advisor is possible because the
        // factory returns the same instance.
        register(loginLogoutAction);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.eclipse.ui.application.ActionBarAdvisor#fillMenuBar(org.eclipse.jface
     * .action.IMenuManager)
     */
    @Override
    protected void fillMenuBar(final IMenuManager menuBar) {
        // The "window" id lets other contributions target this menu by path even though it is
        // labelled Application.
        MenuManager windowMenu = new MenuManager("&Application", "window");

        menuBar.add(windowMenu);

        // Windows menu
        windowMenu.add(newWizardsAction);
        windowMenu.add(preferencesAction);
        windowMenu.add(resetPerspectiveAction);
        MenuManager viewsMenu = new MenuManager("Show &View");
        // Opens the login view by id; a PartInitException is rethrown unchecked because Action.run
        // cannot declare it.
        viewsMenu.add(new Action("Login View") {
            @Override
            public void run() {
                // Assumes an active window and page exist when the menu item fires; either being
                // null would throw here.
                IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                IWorkbenchPage page = dw.getActivePage();
                try {
                    page.showView("org.welmevex.desktop.loginview");
                } catch (PartInitException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        viewsMenu.add(viewsShortList);
        windowMenu.add(viewsMenu);

        // Add a group marker indicating where action set menus will appear.
        menuBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));

        MenuManager helpMenu = new MenuManager("&Help", IWorkbenchActionConstants.M_HELP);
        menuBar.add(helpMenu);
        helpMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        helpMenu.add(new Separator());
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.eclipse.ui.application.ActionBarAdvisor#fillCoolBar(org.eclipse.jface
     * .action.ICoolBarManager)
     */
    @Override
    protected void fillCoolBar(final ICoolBarManager coolBar) {
        IToolBarManager toolbar = new ToolBarManager(coolBar.getStyle());
        coolBar.add(toolbar);

        toolbar.add(newWizardsAction);
        toolbar.add(saveAction);
        // Add a group marker indicating where action items should appear.
        toolbar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        toolbar.add(loginLogoutAction);
    }
}
