/*
 * Opens the repository service's WSDL in a new external browser window with location, navigation
 * and status bars. The address is the configured "repositoryLocation" plus "?wsdl". The action
 * ignores both the selection and the window.
 */
package org.welmevex.desktop.repository;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.rap.rwt.widgets.ExternalBrowser;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.welmevex.core.lib.configuration.WelmeVexConfiguration;
import org.welmevex.core.lib.configuration.WelmeVexException;
import org.welmevex.core.lib.util.AbstractLocationsUtil;

/**
 * Opens the WSDL description of the repository service in an external browser.
 *
 */
public class ShowWSDLDescriptorActionDelegate implements
		IWorkbenchWindowActionDelegate {

	public void run(IAction action) {
		String wsdlLocation = null;
		try {
			wsdlLocation = WelmeVexConfiguration.getLocation("repositoryLocation") + "?wsdl";
		} catch (WelmeVexException e) {
			// A configuration error surfaces as an unchecked exception, and no browser opens.
			throw new RuntimeException(e);
		}
		// The configured location is turned into an external address before opening.
		ExternalBrowser.open("_blank", AbstractLocationsUtil.getExternalLocation(wsdlLocation),
				ExternalBrowser.LOCATION_BAR | ExternalBrowser.NAVIGATION_BAR | ExternalBrowser.STATUS);
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// do nothing
	}

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
	}

}
