/*
 * Loads the user and group model once per session into a static cache and writes it back to the
 * repository. getUserModel checks the model out of the repository into a fresh resource on first
 * use and caches its UserModel root; commitUserModelChanges checks that same resource back in.
 * Both are synchronized on the class, so a commit never runs during a load.
 */
package org.welmevex.desktop.user;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.welmevex.core.lib.WelmeVexCoreLib;
import org.welmevex.desktop.auth.api.UserSessionHelper;
import org.welmevex.model.user.UserModel;

/**
 * Utility class to access and modify users and groups model.
 *
 */
public class UserModelProvider {

	/**
	 * Set on the first load attempt and reused by commits; it stays set even when the load finds
	 * no contents.
	 */
	private static Resource userModelResource;
	private static UserModel userModel;

	public synchronized static UserModel getUserModel() {
		// skip model retrieve if not logged in
		if(UserSessionHelper.getInstance().getSession() == null) {
			return null;
		}
		
		if (userModel == null) {
			final ResourceSet rs = new ResourceSetImpl();
			// A new ResourceSet and a resource for the fixed model URI are created for each load
			// attempt.
			userModelResource = rs.createResource(URI.createURI("http://www.welmevex.org/system/model/WelmeVex.user"));

			try {
				// Checkout and other failures are rethrown unchecked and leave userModel null.
				WelmeVexCoreLib.getRepositoryHelper().checkOutModel(UserSessionHelper.getInstance().getSession(), userModelResource, Collections.EMPTY_MAP);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}

			final List<EObject> contents = userModelResource.getContents();
			if (contents.isEmpty()) {
				// An empty resource is not cached, so the next call checks the model out again.
				return null;
			}

			final Object root = contents.get(0);
			if (!(root instanceof UserModel)) {
				// The first root object must be a UserModel; anything else is reported as a broken
				// structure.
				throw new RuntimeException("Invalid user model structure");
			}
			userModel = (UserModel) root;
		}
		return userModel;
	}

	public synchronized static void commitUserModelChanges() {
		// Nothing to commit before a load has been attempted.
		if (userModelResource == null) {
			return;
		}
		try {
			// Checks in the resource from the last load with the current session and a fixed
			// commit message.
			WelmeVexCoreLib.getRepositoryHelper().checkInModel(UserSessionHelper.getInstance().getSession(), userModelResource, Collections.EMPTY_MAP, "[WelmeVex Manager] User model update");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
