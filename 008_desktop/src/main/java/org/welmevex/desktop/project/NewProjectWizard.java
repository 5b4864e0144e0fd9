/*
 * Wizard that collects a project name and a template on one page and, when Finish is pressed,
 * hands them to the matching IProjectSetup.
 */
package org.welmevex.desktop.project;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.desktop.project.api.IProjectSetup;
import org.welmevex.dosgi.repository.descriptor.Session;

public class NewProjectWizard extends Wizard implements INewWizard {

	private static final String ERROR_MESSAGE = "Project could not be created. Reason: ";
	private NewProjectWizardPage mainpage;

	/**
	 * Neither the workbench nor the selection is used.
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	public void addPages() {
		mainpage = new NewProjectWizardPage("New Project");
		addPage(mainpage);		
	}

	/**
	 * Returning false keeps the wizard open. An empty name or an unknown template does this
	 * silently, while a missing login session shows an error first.
	 */
	@Override
	public boolean performFinish() {
		
		String projectName = mainpage.getProjectName();
		
		if((projectName == null) || ("".equals(projectName))) {
			return false;
		}

		String templateName = mainpage.getProjectTemplateName();
		IProjectSetup template = ProjectSetupTemplateFactory.getInstance().getProjectSetupTemplate(templateName);

		if (template == null) {
			return false;
		}
		
		Session session = UserSessionHelper.getInstance().getSession();
		if(session == null){
			MessageDialog.openError(getShell(), "Error",
					ERROR_MESSAGE+"Login required");
			return false;	
		}

		// The template's createProject result decides whether the wizard closes.
		return template.createProject(getShell(), projectName);
	}
}
