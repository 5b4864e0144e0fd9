/*
 * Keeps the login credentials for each UI session and builds a Session descriptor from them
 * lazily, along with a lazily created EMF resource set and a display reference shared across the
 * class. Changing either credential drops the cached Session, so the next getSession rebuilds it
 * from the current values. destroySession clears both credentials, closes all editors in the
 * active page without saving and marks the shared status unavailable.
 */
package org.welmevex.desktop.auth.api;

import java.util.List;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.rap.rwt.SingletonUtil;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.welmevex.desktop.util.WelmeVexDesktopUtil;
import org.welmevex.dosgi.repository.descriptor.Property;
import org.welmevex.dosgi.repository.descriptor.Session;

public class UserSessionHelper {

	private UserSessionHelper() {
	
	}
		
	private Session session = null;
	private String username;
	private String password;	
	private ResourceSet resourceSet;
	/**
	 * Static, so all session instances share this field, unlike the other fields, which belong to
	 * one session instance.
	 */
	private static Display display;
		
	public static UserSessionHelper getInstance() {
		return SingletonUtil.getSessionInstance(UserSessionHelper.class);
	}
		
	/**
	 * Returns null unless both credentials are non-empty; otherwise builds the Session once and
	 * reuses it until a setter clears it. Synchronized so concurrent callers see a single lazily
	 * built instance.
	 */
	public synchronized Session getSession() {
				
		if (isEmpty(this.username) || isEmpty(this.password)) {
			return null;
		}

		if (this.session == null) {
			// The Session gets a fixed id and carries the credentials as two properties keyed
			// "username" and "password".
			this.session = new Session();
			this.session.setId("1234567890abcdefghijklmnopqrstuvwxyz");

			Property propertyUserName = new Property();
			propertyUserName.setKey("username");
			propertyUserName.setValue(this.username);

			Property propertyPassword = new Property();
			propertyPassword.setKey("password");
			propertyPassword.setValue(this.password);

			List<Property> properties = this.session.getProperties();
			properties.add(propertyUserName);
			properties.add(propertyPassword);
		}
		
		return this.session;
	}
	
	
	public String getUsername() {
		return this.username;
	}

	public void setUsername(String usernameSet) {
		this.username = usernameSet;
		this.session = null;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String passwordSet) {
		this.password = passwordSet;
		this.session = null;
	}

	public void destroySession() {
		// With no session, nothing happens: editors stay open and the status is not changed.
		if (this.getSession() == null) {
			return;
		}
		
		this.setUsername(null);
		this.setPassword(null);
		
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.closeAllEditors(false);		

		WelmeVexDesktopUtil.getInstance().getStatus().setAvailable(false);	
	}
	
	private static boolean isEmpty(String str) {

		if (str == null || str.isEmpty())
			return true;

		return false;
	}
	
	
	/**
	 * Safe way how get resource set.
	 */
	public ResourceSet getResourceSet() {
		
		if( resourceSet == null ) {
			resourceSet = new ResourceSetImpl();
		}
		
		return resourceSet;
		
	}
	
	public static Display getDisplay() {
		return display;
	}

	public static void setDisplay(Display display) {
		UserSessionHelper.display = display;
	}
	
	
}
