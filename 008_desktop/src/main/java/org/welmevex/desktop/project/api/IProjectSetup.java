package org.welmevex.desktop.project.api;

import org.eclipse.swt.widgets.Shell;

/**
 * Defines the API for project setup. Defines the routine for creating project resources.
 * 
 *
 */
public interface IProjectSetup {

	/**
	 * Creates the resources for projectName, with sh as the shell for any dialogs.
	 */
	boolean createProject(final Shell sh, String projectName);

}
