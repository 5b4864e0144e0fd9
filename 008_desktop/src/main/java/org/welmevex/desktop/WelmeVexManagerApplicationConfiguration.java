package org.welmevex.desktop;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.rap.rwt.application.Application;
import org.eclipse.rap.rwt.application.Application.OperationMode;
import org.eclipse.rap.rwt.application.ApplicationConfiguration;
import org.eclipse.rap.rwt.client.WebClient;
import org.welmevex.desktop.export.ExportRepositoryItemServiceHandler;

/**
 * Registers the WelmeVex Manager entry point with its theme.
 */
public class WelmeVexManagerApplicationConfiguration implements
        ApplicationConfiguration {

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.rap.rwt.application.ApplicationConfiguration#configure
     * (org.eclipse.rap.rwt.application.Application)
     */
    @Override
    public void configure(final Application application) {
        Map<String, String> properties = new HashMap<String, String>();
        // The workbench runs its own event loop, which needs the SWT compatibility mode.
        application.setOperationMode(OperationMode.SWT_COMPATIBILITY);
        application.addStyleSheet("org.welmevex.manager.theme.default", "theme/welmevex.css");
        // Registered once for the application; the export dialog links to it.
        application.addServiceHandler("exportServiceHandler", new ExportRepositoryItemServiceHandler());

        // The theme is tied to this entry point only; other entry points keep their own theme.
        properties.put(WebClient.THEME_ID, "org.welmevex.manager.theme.default");
        // Requests to /welmevex2 start a new WelmeVexDesktopWorkbench UI session with the theme
        // above.
        application.addEntryPoint("/welmevex2", WelmeVexDesktopWorkbench.class, properties);
    }

}
