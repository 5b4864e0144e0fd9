package org.welmevex.desktop;

import org.eclipse.rap.rwt.application.EntryPoint;
import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.welmevex.desktop.util.WelmeVexDesktopUtil;

/**
 * WelmeVexDesktopWorkbench general WelmeVex RAP application entry point.
 */
public class WelmeVexDesktopWorkbench implements EntryPoint {

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.rap.rwt.application.EntryPoint#createUI()
     */
    @Override
    public int createUI() {
        // In RAP each UI session runs createUI, so the display and workbench below belong to one
        // browser session.
        Display display = PlatformUI.createDisplay();
        // Lets the status ping's UI updates reach the browser without waiting for its next request.
        new ServerPushSession().start();
        // Application state is set up before the workbench starts, so advisors and actions created
        // during startup can already read the shared status.
        WelmeVexDesktopUtil.getInstance().initApplication(display);
        WorkbenchAdvisor advisor = new WelmeVexDesktopWorkbenchAdvisor();

        // Blocks until the workbench closes and returns its exit code to RAP.
        return PlatformUI.createAndRunWorkbench(display, advisor);
    }

}
