/*
 * Creates a User named "New User", appends it to the owned users of the model from
 * UserModelProvider, and opens the user model editor on the active page. The provider caches the
 * model, so the editor input wraps the same instance the user was just added to, and opening the
 * editor for an already open model brings that editor forward.
 */
package org.welmevex.desktop.user;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserFactory;
import org.welmevex.model.user.UserModel;

public class NewUserActionDelegate implements IObjectActionDelegate {
	
	@Override
	public void run(IAction action) {
		// Create new user
		final User newUser = UserFactory.eINSTANCE.createUser();
		newUser.setName("New User");
		
		// Add user to the model
		final UserModel userModel = UserModelProvider.getUserModel();
		userModel.getOwnedUser().add(newUser);
		
		// Open user model editor
		final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			// A failure to open the editor is rethrown unchecked, after the new user has already
			// been added to the model.
			page.openEditor(new UserModelEditorInput(UserModelProvider.getUserModel()), "org.welmevex.desktop.UserEditor");
		} catch (PartInitException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
	}

	@Override
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}
}
