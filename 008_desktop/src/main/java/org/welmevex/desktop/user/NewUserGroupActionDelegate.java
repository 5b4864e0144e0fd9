/*
 * Creates a UserGroup named "New User Group", appends it to the owned groups of the model from
 * UserModelProvider, and opens the user model editor on the active page. The cached model makes
 * the editor input wrap the same instance the group was added to.
 */
package org.welmevex.desktop.user;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.welmevex.model.user.UserFactory;
import org.welmevex.model.user.UserGroup;
import org.welmevex.model.user.UserModel;

public class NewUserGroupActionDelegate implements IObjectActionDelegate {
	
	@Override
	public void run(IAction action) {
		// Create new user group
		final UserGroup newUserGroup = UserFactory.eINSTANCE.createUserGroup();
		newUserGroup.setName("New User Group");
		
		// Add user group to the model
		final UserModel userModel = UserModelProvider.getUserModel();
		// The group is added before the editor opens, so an editor already showing this model sees
		// it at once.
		userModel.getOwnedUserGroup().add(newUserGroup);
		
		// Open user model editor
		final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			page.openEditor(new UserModelEditorInput(UserModelProvider.getUserModel()), "org.welmevex.desktop.UserEditor");
		} catch (PartInitException e) {
			// An editor that cannot open is rethrown unchecked; the group stays in the model.
			throw new RuntimeException(e);
		}
	}

	public void selectionChanged(final IAction action, final ISelection selection) {
	}

	public void setActivePart(final IAction action, final IWorkbenchPart targetPart) {
		
	}
}
