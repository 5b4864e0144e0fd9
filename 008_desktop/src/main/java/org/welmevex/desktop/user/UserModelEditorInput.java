/*
 * Wraps a user model as an editor input whose identity is the URI of the model's resource.
 */
package org.welmevex.desktop.user;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.welmevex.model.user.UserModel;

/**
 * Editor input wrapper for a user model
 *
 */
public class UserModelEditorInput implements IEditorInput {
	private UserModel userModel;

	public UserModelEditorInput(final UserModel userModel) {
		this.userModel = userModel;
	}

	@Override
	public Object getAdapter(Class adapter) {
		return null;
	}

	@Override
	public boolean exists() {
		return true;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return "User Model";
	}

	@Override
	public IPersistableElement getPersistable() {
		// Returning null keeps this editor out of the saved workbench state.
		return null;
	}

	@Override
	public String getToolTipText() {
		// The tooltip appends the resource URI to the fixed name.
		return getName() + " [" + userModel.eResource().getURI().toString() + "]";
	}

	/**
	 * Two inputs are equal when their models' resources have the same URI, so the workbench reuses
	 * an open editor for the same model instead of opening a second one.
	 */
	public boolean equals(final Object other) {
		if (!(other instanceof UserModelEditorInput)) {
			return false;
		}
		return userModel.eResource().getURI().equals(((UserModelEditorInput) other).getUserModel().eResource().getURI());
	}

	@Override
	public int hashCode() {
		// Hashes the same URI that equals compares, which keeps the two consistent.
		return userModel.eResource().getURI().hashCode();
	}

	public UserModel getUserModel() {
		return userModel;
	}
}
