package org.welmevex.desktop.auth;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Username and password dialog whose OK button and Return key work only when both fields contain
 * non-blank text.
 */
public class LoginDialog extends TitleAreaDialog {
	private static final long serialVersionUID = 369964276650734767L;
	private static final String DEFAULT_MESSAGE = "Please specify the login credentials";

	private String userName;
	private String password;
	private Button okButton;

	public LoginDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);

		// Set the dialog title
		getShell().setText("Login");

		// Initialise the title
		setTitle("WelmeVex Manager Login");

		// Initialise the default prompt message
		setMessage(DEFAULT_MESSAGE);

		return contents;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		final Composite area = (Composite) super.createDialogArea(parent);

		final Composite container = new Composite(area, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		// 1. Create/initialise Username input field
		Label lblUsername = new Label(container, SWT.NONE);
		lblUsername.setText("Username:");

		// Create listener (using TraverseListener) to trap the return key being
		// pressed
		TraverseListener returnListener = new TraverseListener() {
			private static final long serialVersionUID = 1L;

			public void keyTraversed(TraverseEvent e) {
				// Return submits only when both fields are filled; otherwise the key press does
				// nothing here.
				if (e.detail == SWT.TRAVERSE_RETURN && canComplete()) {
					okPressed();
				}
			}
		};

		final Text userNameInput = new Text(container, SWT.BORDER);
		userNameInput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		userNameInput.addTraverseListener(returnListener);

		// Add a modify listener to the text field
		userNameInput.addModifyListener(new ModifyListener() {
			private static final long serialVersionUID = 8319031340426041419L;

			@Override
			public void modifyText(ModifyEvent event) {
				// The fields are copied on every keystroke, so the getters stay valid after the
				// dialog closes and its widgets are disposed.
				userName = userNameInput.getText();
				checkComplete();
			}
		});

		// 2. Create/initialise Password input field
		Label lblPassword = new Label(container, SWT.NONE);
		lblPassword.setText("Password:");

		final Text passwordInput = new Text(container, SWT.BORDER | SWT.PASSWORD);
		passwordInput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		passwordInput.addTraverseListener(returnListener);

		// Add a modify listener to the text field
		passwordInput.addModifyListener(new ModifyListener() {
			private static final long serialVersionUID = -4109886462367300451L;

			@Override
			public void modifyText(ModifyEvent event) {
				password = passwordInput.getText();
				checkComplete();
			}
		});

		// Initial focus goes to the username field.
		userNameInput.setFocus();

		return area;
	}

	private boolean canComplete() {
		// Check whether a password and a username have been entered.
		boolean usernameEmpty = isEmpty(getUsername());
		boolean passwordEmpty = isEmpty(getPassword());

		if (usernameEmpty || passwordEmpty) {
			return false;
		}

		// All conditions are true, return true
		return true;
	}

	private void checkComplete() {
		// Check whether a password and a username have been entered.
		boolean usernameEmpty = isEmpty(getUsername());
		boolean passwordEmpty = isEmpty(getPassword());

		// Check the password first so that the username error message has
		// priority
		if (passwordEmpty) {
			setErrorMessage("Password should not be empty");
		}

		if (usernameEmpty) {
			setErrorMessage("Username should not be empty");
		}

		// The error messages are written first and then cleared only when both fields are filled.
		if (canComplete()) {
			setErrorMessage(null);
			setMessage(DEFAULT_MESSAGE, IMessageProvider.NONE);
		}

		// okButton is created in createButtonsForButtonBar; this relies on no modify event firing
		// before the buttons exist.
		okButton.setEnabled(canComplete());
	}

	private boolean isEmpty(String str) {
		// Whitespace-only input counts as empty, but the untrimmed text is what is returned to
		// callers.
		if (str == null || "".equals(str.trim())) {
			return true;
		}

		return false;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// No button is the default, so Return is handled only by the traverse listener and its
		// completeness check.
		okButton = createButton(parent, IDialogConstants.OK_ID, "OK", false);
		// Both fields start empty, so OK starts disabled until checkComplete enables it.
		okButton.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, "Cancel", false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(400, 290);
	}

	public String getUsername() {
		return userName;
	}

	public String getPassword() {
		return password;
	}
}
