/*
 * Lays out the repository perspective around a visible editor area. A login view placeholder sits
 * over its top 10% and the repositories view on its left 20%. A bottom folder holds the status and
 * notification views and gets 40%, because the editor keeps 0.6 of the space.
 */
package org.welmevex.desktop.repository;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * Defines the perspective for the main layout and view definitions.
 *
 */
public class RepositoryPerspective implements IPerspectiveFactory {

	public static final String ID = "org.welmevex.desktop.perspective.repository";

	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();
		layout.setEditorAreaVisible(true);

		// Not fixed, so users may move and close these views.
		layout.setFixed(false);

		// top area
		layout.addStandaloneViewPlaceholder(
				"org.welmevex.desktop.loginview", IPageLayout.TOP, 0.1f,
				editorArea, false);

		// repositories view on the left
		layout.addStandaloneView("org.welmevex.desktop.RepositoriesView",
				true, IPageLayout.LEFT, 0.2f, editorArea);

		// bottom view
		IFolderLayout btm = layout.createFolder("btm",
				IPageLayout.BOTTOM, 0.6f, editorArea);
		
		btm.addView("org.welmevex.desktop.statusView");
		btm.addView("org.welmevex.team.eclipse.notification.views.NotificationView");
	}

}
