/*
 * A single wizard page with a validated project name field and a read-only combo of the template
 * names supplied by ProjectSetupTemplateFactory. The page starts out incomplete, and only the name
 * listener marks it complete. Finish therefore stays disabled until a valid name has been typed.
 */
package org.welmevex.desktop.project;

import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.welmevex.desktop.project.api.IProjectSetup;

public class NewProjectWizardPage extends WizardPage {
					
	private static final String DEFAULT_MESSAGE = "Please specify the project settings";
	
	private Text projectNameTextField;
	private Combo templateCombo;

	protected NewProjectWizardPage(String pageName) {
		super(pageName);
		setTitle("New Project");
		setDescription(DEFAULT_MESSAGE);
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		container.setLayout(new GridLayout(2, false));
		setControl(container);

		Label lblName = new Label(container, SWT.NONE);
		lblName.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1));
		lblName.setText("Name:");

		projectNameTextField = new Text(container, SWT.BORDER);
		projectNameTextField.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));
		projectNameTextField.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				String projectName = projectNameTextField.getText();

				// Whitespace-only text counts as empty. Otherwise the whole name must consist of
				// letters, digits, underscores and dots, so my.proj_1 passes while my proj and
				// my-proj fail.
				if ((projectName == null) || "".equals(projectName.trim())) {
					setErrorMessage("Project name should not be empty");
					setPageComplete(false);
				} else if (projectName.matches("[a-zA-Z0-9_\\.]+")) {
					setErrorMessage(null);
					setMessage(DEFAULT_MESSAGE,
							IMessageProvider.NONE);
					setPageComplete(true);
				} else {
					setErrorMessage("Invalid project name");
					setPageComplete(false);
				}

			}
		});

		Label lblTemplate = new Label(container, SWT.NONE);
		lblTemplate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1));
		lblTemplate.setText("Template:");

		templateCombo = new Combo(container, SWT.READ_ONLY);
		templateCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));

		// The factory keeps its templates in a HashMap, so which name is preselected depends on
		// that map's key order.
		Map<String, IProjectSetup> setupTemplates = ProjectSetupTemplateFactory.getInstance().getProjectSetupTemplates();
		
		Set<String> templatesNames = setupTemplates.keySet();
		if (!templatesNames.isEmpty()) {
			for (String templateName : templatesNames) {
				templateCombo.add(templateName);
			}
			templateCombo.setText(templatesNames.iterator().next());	
		} else {
			// With no templates the combo stays empty, so getProjectTemplateName returns an empty
			// string and the factory lookup returns null.
			setErrorMessage("No project template available");
		}
		// Set last, so a freshly built page always needs a name to be typed first.
		setPageComplete(false);

	}
	
	public String getProjectTemplateName() {
		return templateCombo.getText();
	}
	
	public String getProjectName() {
		return projectNameTextField.getText();
	}
}
