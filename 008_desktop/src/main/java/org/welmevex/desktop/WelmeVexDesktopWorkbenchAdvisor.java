/*
 * Sets up the workbench for each UI started by WelmeVexDesktopWorkbench: windows get an
 * ApplicationWorkbenchWindowAdvisor and open in the repository perspective, and the workbench
 * saves and restores its state. Once startup has finished, postStartup adds a WelmeVex status item
 * to the active window's status line and registers that item with the status object held by
 * WelmeVexDesktopUtil.
 */
package org.welmevex.desktop;

import org.eclipse.jface.action.StatusLineManager;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.welmevex.desktop.status.WelmeVexStatusLineContributionItem;
import org.welmevex.desktop.util.WelmeVexDesktopUtil;

/**
 * WelmeVex RAP application workbench advisor.
 */
public class WelmeVexDesktopWorkbenchAdvisor extends WorkbenchAdvisor {

    /*
     * (non-Javadoc)
     *
     * @see
     * org.eclipse.ui.application.WorkbenchAdvisor#createWorkbenchWindowAdvisor
     * (org.eclipse.ui.application.IWorkbenchWindowConfigurer)
     */
    @Override
    public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(final IWorkbenchWindowConfigurer configurer) {
        return new ApplicationWorkbenchWindowAdvisor(configurer);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.ui.application.WorkbenchAdvisor#getInitialWindowPerspectiveId()
     */
    @Override
    public String getInitialWindowPerspectiveId() {
        return "org.welmevex.desktop.perspective.repository";
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.eclipse.ui.application.WorkbenchAdvisor#initialize(org.eclipse.ui.application.IWorkbenchConfigurer)
     */
    @Override
    public void initialize(final IWorkbenchConfigurer configurer) {
        // With save and restore switched on, the workbench records its window layout at shutdown
        // and reopens it at the next start.
        getWorkbenchConfigurer().setSaveAndRestore(true);
        super.initialize(configurer);
    }

    @Override
    public void postStartup() {
        // Does nothing if the workbench has already stopped or there is no active window; the cast
        // to the internal WorkbenchWindow class is needed because IWorkbenchWindow exposes no
        // status line manager.
        if (PlatformUI.isWorkbenchRunning()) {
            IWorkbenchWindow window = getWorkbenchConfigurer().getWorkbench().getActiveWorkbenchWindow();
            if (window instanceof WorkbenchWindow) {
                WorkbenchWindow workbenchWindow = (WorkbenchWindow) window;
                StatusLineManager manager = workbenchWindow.getStatusLineManager();

                WelmeVexStatusLineContributionItem item = new WelmeVexStatusLineContributionItem("welmevex.status");
                WelmeVexDesktopUtil.getInstance().getStatus().addObserver(item, false);
                manager.add(item);
                // The item is updated once right away, without waiting for a status change, and
                // update(true) forces the status line to rebuild so the new item appears.
                item.update();

                manager.update(true);
            }
        }
    }
}
