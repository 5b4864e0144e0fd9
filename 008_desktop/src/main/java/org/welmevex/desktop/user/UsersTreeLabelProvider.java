/*
 * Gives tree nodes their name and a user or group icon; each icon is created on first request,
 * kept for later nodes, and disposed with the provider.
 */
package org.welmevex.desktop.user;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.welmevex.desktop.Activator;
import org.welmevex.model.user.User;
import org.welmevex.model.user.UserGroup;

public class UsersTreeLabelProvider extends LabelProvider {
	
	private Image userGroupImage;
	private Image userImage;
	
	@Override
	public String getText(final Object obj) {
		if(obj instanceof UserGroup) {
			final UserGroup userGroup = (UserGroup) obj;
			return userGroup.getName();
		}
		if(obj instanceof User) {
			final User user = (User) obj;
			return user.getName();
		}
		// Objects other than a UserGroup or User fall back to toString, so a null element throws
		// NullPointerException here.
		return obj.toString();
	}

	public Image getImage(final Object obj) {
		if(obj instanceof UserGroup) {
			// Created only when a group node first needs it; later group nodes reuse the same
			// Image.
			if(userGroupImage == null) {
				userGroupImage = Activator.getImageDescriptor("icons/" + "usergroup.png").createImage();
			}
			return userGroupImage;
		}
		if(obj instanceof User) {
			if(userImage == null) {
				userImage = Activator.getImageDescriptor("icons/" + "user.png").createImage();
			}
			return userImage;
		}
		// Other objects get no icon.
		return null;
	}

	@Override
	public void dispose() {
		// Each image is disposed only if it was ever created.
		if (userGroupImage != null) {
			userGroupImage.dispose();
		}
		if (userImage != null) {
			userImage.dispose();
		}
		super.dispose();
	}
}
