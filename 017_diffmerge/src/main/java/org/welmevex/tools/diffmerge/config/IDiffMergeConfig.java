/*
 * Settings for which buttons a diff/merge view shows and whether editing is allowed, plus listener
 * registration. In DiffMergeConfigImpl each setter stores its value, then notifies listeners.
 */
package org.welmevex.tools.diffmerge.config;

@Deprecated
public interface IDiffMergeConfig {

	void setShowOkButton(boolean value);

	boolean showOkButton();

	void setShowCancelButton(boolean value);

	boolean showCancelButton();

	void setShowCommitButton(boolean value);

	void setEnableEditingSupport(boolean value);

	boolean isEnableEditingSupport();

	void setShowUpdateButton(boolean value);

	boolean showUpdateButton();

	void setShowSolveButton(boolean value);

	boolean showSolveButton();

	void setShowPropertyTab(boolean value);
	
	void addConfigChangedListener(ConfigChangedListener listener);

	void removeConfigChangedListener(ConfigChangedListener listener);

	void update();

	boolean showCommitButton();

	void setShowMergeButton(boolean value);

	boolean showMergeButton();

	/**
	 * In DiffMergeConfigImpl this only notifies listeners and leaves the stored button flags
	 * unchanged.
	 */
	void hideAllButtons();
}
