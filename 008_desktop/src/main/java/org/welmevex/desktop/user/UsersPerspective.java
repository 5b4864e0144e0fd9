/*
 * Lays out the users perspective: the editor area is visible, a login view slot sits above it, and
 * the users view sits to its left.
 */
package org.welmevex.desktop.user;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class UsersPerspective implements IPerspectiveFactory {
	public static final String ID = "org.welmevex.desktop.perspective.users";

	public void createInitialLayout(final IPageLayout layout) {
		final String editorArea = layout.getEditorArea();
		layout.setEditorAreaVisible(true);
		layout.setFixed(false);

		// login
		layout.addStandaloneViewPlaceholder("org.welmevex.desktop.loginview", IPageLayout.TOP, 0.1f, editorArea, false);
		
		// user tree
		layout.addStandaloneView("org.welmevex.desktop.usersview", true, IPageLayout.LEFT, .2f, editorArea);
	}
}
