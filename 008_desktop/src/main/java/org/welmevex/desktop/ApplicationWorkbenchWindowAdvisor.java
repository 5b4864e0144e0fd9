package org.welmevex.desktop;

import org.eclipse.swt.SWT;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Configures the WelmeVex Manager window: menu, cool bar, perspective bar and status line.
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

    public ApplicationWorkbenchWindowAdvisor(final IWorkbenchWindowConfigurer configurer) {
        super(configurer);
    }

    @Override
    public ActionBarAdvisor createActionBarAdvisor(final IActionBarConfigurer configurer) {
        // This advisor fills the menu and cool bar shown by this window.
        return new ApplicationActionBarAdvisor(configurer);
    }

    @Override
    public void preWindowOpen() {
        IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
        configurer.setShowCoolBar(true);
        // The perspective bar is the only way to reach the users perspective.
        configurer.setShowPerspectiveBar(true);
        // WelmeVexDesktopWorkbenchAdvisor adds the availability item to the status line.
        configurer.setShowStatusLine(true);
        configurer.setTitle("WelmeVex Manager");
        // The window fills the browser page.
        configurer.setShellStyle(SWT.NO_TRIM);
    }

    @Override
    public void postWindowCreate() {
        // The shell has no trim, so there is no title bar to maximize or resize it from; it is
        // maximized here, once it exists.
        getWindowConfigurer().getWindow().getShell().setMaximized(true);
    }
}
