/*
 * Shows either a login form or a "Logged in as" strip with a Logout link in the bottom-right
 * corner of a view, depending on whether the user session helper currently yields a session.
 * createPartControl builds the outer composite, registers the view as an observer of the shared
 * status object and calls updateControls once. Each updateControls call hands a rebuild to the UI
 * thread, which throws away the previous strip and builds the one matching the session state.
 * doLogin authenticates, stores the credentials in the session helper and publishes a fresh
 * status; update rebuilds the controls whenever the observed object notifies.
 */
package org.welmevex.desktop.auth.api;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.core.lib.types.Status;
import org.welmevex.desktop.util.WelmeVexDesktopUtil;

public class LoginView extends ViewPart implements Observer {

	public static final String ID = "org.welmevex.desktop.loginview";

	/**
	 * Placeholder texts for the two fields: the focus listeners clear them when the field gains
	 * focus and put them back when it is left empty. The password placeholder appears masked
	 * because that field is created with SWT.PASSWORD.
	 */
	private static final String DEFAULT_USERNAME_VALUE = "username";
	private static final String DEFAULT_PASSWORD_VALUE = "password";
	/**
	 * Allocated in createPartControl and released in dispose, which checks for null in case the
	 * control was never created.
	 */
	private Color BG_COLOR = null;

	private Button loginButton;
	private Text passwordInput;
	private Text usernameInput;

	/**
	 * mainComposite lives as long as the view; loginComposite and statusComposite are rebuilt on
	 * every update, and only one of the two exists after a rebuild.
	 */
	private Composite mainComposite, loginComposite, statusComposite;

	/**
	 * Kept so updateControls can reach the display and can return early before creation or after
	 * disposal.
	 */
	private Composite parent;


	/**
	 * Create contents of the view part.
	 */
	@Override
	public void createPartControl(Composite parent) {
		this.parent = parent;
		// The color is allocated against the parent's display and must be disposed explicitly in
		// dispose.
		BG_COLOR = new Color(parent.getDisplay(), 249, 249, 249);

		this.parent.setBackground(BG_COLOR);
		parent.setLayout(new GridLayout(1, false));

		mainComposite = new Composite(parent, SWT.NONE);
		mainComposite.setBackground(BG_COLOR);
		GridLayout mainCompositeLayout = new GridLayout();
		mainCompositeLayout.horizontalSpacing = 0;
		mainCompositeLayout.marginWidth = 0;
		mainCompositeLayout.marginHeight = 0;
		mainComposite.setLayout(mainCompositeLayout);

		// END/BOTTOM alignment with both grab flags pushes the strip to the lower-right corner of
		// the view.
		mainComposite
				.setLayoutData(new GridData(SWT.END,
						SWT.BOTTOM, true, true, 1, 1));

		// Registered before the first updateControls, so later status changes trigger update and a
		// rebuild.
		WelmeVexDesktopUtil.getInstance().getStatus().addObserver(this, true);

		this.updateControls();
	}

	public void setFocus() {
	}

	@Override
	public void dispose() {
		// Observer is removed first, so no update can arrive and touch widgets or the color once
		// they are gone.
		WelmeVexDesktopUtil.getInstance().getStatus().deleteObserver(this);
		if (BG_COLOR != null) {
			BG_COLOR.dispose();
		}
		super.dispose();
	}

	private void updateControls() {
		
		// update can be called before createPartControl has run or after the view is disposed.
		if( parent == null || parent.isDisposed() )
			return;
		
	    final Display display = parent.getDisplay();
	    
	    // The background thread only posts work with asyncExec, so all widget access happens in
	    // the inner runnable on the display thread. Because it runs later, mainComposite may be
	    // disposed by then, which the check below handles.
	    Runnable bgRunnable = new Runnable() {
	        public void run() {
	           display.asyncExec( new Runnable() {
        	   public void run() {    		

					if( mainComposite.isDisposed() )
						return;									
					
					// Shared by whichever composite is built: grabs horizontal space, sits at the
					// end and fills vertically.
					GridData loginCompositeLayoutData = new GridData(
							SWT.END,
							SWT.FILL, true, false, 1, 1);
		
					// One GridData is reused for both text fields, giving each a 100-pixel width
					// hint.
					GridData inputLayoutData = new GridData();
					inputLayoutData.widthHint = 100;
			
					// Both old strips are disposed before building, so exactly one remains
					// whichever state was shown before.
					if (statusComposite != null && !statusComposite.isDisposed()) {
						statusComposite.dispose();
					}
			
					if (loginComposite != null && !loginComposite.isDisposed()) {
						loginComposite.dispose();
					}
			
					// getSession is non-null only while both username and password are set, so
					// this selects the logged-in branch.
					if (UserSessionHelper.getInstance().getSession() != null) {
			
						statusComposite = new Composite(mainComposite, SWT.NONE);
						statusComposite.setBackground(BG_COLOR);
			
						statusComposite.setLayout(new GridLayout(2, false));
						statusComposite.setLayoutData(loginCompositeLayoutData);
			
						// status label
						Label statusLabel = new Label(statusComposite, SWT.NONE);
						statusLabel.setBackground(BG_COLOR);
						statusLabel.setText("Logged in as: "
								+ UserSessionHelper.getInstance().getUsername());
			
						// logout link
						Link logoutLink = new Link(statusComposite, SWT.NONE);
						logoutLink.setText("<a>Logout</a>");
			
						logoutLink.addMouseListener(new MouseAdapter() {
			
							public void mouseUp(MouseEvent e) {
								// destroySession clears the credentials, so the rebuild that
								// follows takes the login branch.
								UserSessionHelper.getInstance().destroySession();
								updateControls();
							}
						});
					} else {
						
						loginComposite = new Composite(mainComposite, SWT.NONE);
						loginComposite.setBackground(BG_COLOR);
			
						GridLayout loginCompositeLayout = new GridLayout(3, false);
			
						loginComposite.setLayout(loginCompositeLayout);
						loginComposite.setLayoutData(loginCompositeLayoutData);
						// username input
						usernameInput = new Text(loginComposite, SWT.BORDER);
						usernameInput.setText(LoginView.DEFAULT_USERNAME_VALUE);
						usernameInput.setLayoutData(inputLayoutData);
			
						usernameInput.addFocusListener(new FocusAdapter() {
							public void focusLost(FocusEvent evt) {
								if ("".equals(usernameInput.getText())) {
									usernameInput
											.setText(LoginView.DEFAULT_USERNAME_VALUE);
								}
							}
			
							public void focusGained(FocusEvent evt) {
								if (LoginView.DEFAULT_USERNAME_VALUE.equals(usernameInput
										.getText())) {
									usernameInput.setText("");
								}
							}
						});
			
						// One listener serves both fields; only Enter triggers it, and doLogin
						// runs only when both fields are non-empty.
						KeyAdapter returnAdapter = new KeyAdapter() {
			
							public void keyReleased(KeyEvent e) {
								if (e.keyCode != SWT.CR) {
									return;
								}
			
								String username = usernameInput.getText();
								String password = passwordInput.getText();
			
								boolean inputComplete = !"".equals(username)
										&& !"".equals(password);
			
								if (inputComplete) {
									doLogin();
								}
							}
						};
			
						// Refers to passwordInput and loginButton, which are assigned further
						// down; this works because the listener only fires on edits after the
						// whole form is built.
						ModifyListener modifyListener = new ModifyListener() {
			
							@Override
							public void modifyText(ModifyEvent arg0) {
			
								String username = usernameInput.getText();
								String password = passwordInput.getText();
			
								boolean inputComplete = !"".equals(username)
										&& !"".equals(password);
			
								loginButton.setEnabled(inputComplete);
							}
						};
			
						usernameInput.addKeyListener(returnAdapter);
						usernameInput.addModifyListener(modifyListener);
						// password input
						passwordInput = new Text(loginComposite, SWT.BORDER
								| SWT.PASSWORD);
						passwordInput.setText(LoginView.DEFAULT_PASSWORD_VALUE);
						passwordInput.setLayoutData(inputLayoutData);
			
						passwordInput.addFocusListener(new FocusAdapter() {
			
							public void focusLost(FocusEvent evt) {
								if ("".equals(passwordInput.getText())) {
									passwordInput
											.setText(LoginView.DEFAULT_PASSWORD_VALUE);
								}
							}
			
							public void focusGained(FocusEvent evt) {
								if (LoginView.DEFAULT_PASSWORD_VALUE
										.equals(passwordInput.getText())) {
									passwordInput.setText("");
								}
							}
			
						});
			
						passwordInput.addKeyListener(returnAdapter);
						passwordInput.addModifyListener(modifyListener);
			
						// login button
						loginButton = new Button(loginComposite, SWT.PUSH | SWT.CENTER);
						loginButton.setText("Login");
						// Starts disabled: the placeholder setText calls ran before the modify
						// listener was attached, so the first user edit is what enables the
						// button.
						loginButton.setEnabled(false);
			
						GridData loginButtonLayoutData = new GridData();
			
						// Fixed 17-pixel height for the button.
						loginButtonLayoutData.heightHint = 17;
						loginButton.setLayoutData(loginButtonLayoutData);
						loginButton.addMouseListener(new MouseAdapter() {
			
							public void mouseUp(MouseEvent evt) {
								doLogin();
							}
						});
			
					}
			
					// The parent is laid out as well because the child strip was replaced after
					// the view's initial layout.
					mainComposite.layout();
					mainComposite.getParent().layout();     		
                }

            } ); 
	      }
   };
   // Daemon thread, so it never holds the JVM open; it finishes as soon as asyncExec has queued
   // the rebuild.
   Thread bkgThread = new Thread( bgRunnable );
   bkgThread.setDaemon( true );
   bkgThread.start();	    
	}

	/**
	 * Called from UI listeners. The button is disabled for the duration of the authentication
	 * call. Success leaves it disabled until the next rebuild; a null session id or any exception
	 * shows the error dialog and re-enables it.
	 */
	private void doLogin() {

		String username = usernameInput.getText();
		String password = passwordInput.getText();

		if ("".equals(username) || "".equals(password)) {
			return;
		}

		loginButton.setEnabled(false);

		// authenticate
		String sessionID = null;
		
		try {
			
			sessionID = WelmeVexCoreLib.getRepositoryHelper().authenticate(username, password);

			// The returned id is only tested for null; the session used afterwards comes from the
			// session helper.
			if (sessionID != null) {
								
				// setting username and password 
				UserSessionHelper.getInstance().setUsername(username);
				UserSessionHelper.getInstance().setPassword(password);

				Status status = WelmeVexCoreLib.getServicesHelper().getStatus(
						UserSessionHelper.getInstance().getSession(), true);
				
				WelmeVexDesktopUtil.getInstance().getStatus().setStatus(status);				

			} else {				
				showLoginErrorMessage();
				loginButton.setEnabled(true);
			}
		} catch (Exception e) {			
			showLoginErrorMessage();
			e.printStackTrace();
			loginButton.setEnabled(true);			
		}
	}

	/**
	 * Informational dialog parented to the view's shell.
	 */
	private void showLoginErrorMessage() {
		MessageDialog.openInformation(parent.getShell(), "Login",
				"Login failed");
	}

	/**
	 * Both arguments are ignored; any notification leads to a full rebuild.
	 */
	@Override
	public void update(Observable status, Object object) {
		updateControls();
	}
}
