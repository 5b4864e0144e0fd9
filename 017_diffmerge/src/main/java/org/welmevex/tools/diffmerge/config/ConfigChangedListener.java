/*
 * Callbacks raised when a config setting changes. DiffMergeConfigImpl calls the boolean ones by
 * name through reflection, so renaming one stops its notifications.
 */
package org.welmevex.tools.diffmerge.config;

public interface ConfigChangedListener {

	void editingSupportChanged(boolean value);

	void okButtonChanged(boolean value);

	void cancelButtonChanged(boolean value);

	void updateButtonChanged(boolean value);

	void commitButtonChanged(boolean value);

	void mergeButtonChanged(boolean value);

	void solveButtonChanged(boolean value);

	void update();

	void showAllButtonsChanged(boolean value);
}
