package org.welmevex.tools.diffmerge.gui;

import org.eclipse.swt.widgets.Control;
import org.welmevex.tools.diffmerge.config.DiffMergeConfig;
import org.welmevex.tools.diffmerge.config.IDiffMergeConfig;

/**
 * The view is tied to one config object, which it returns unchanged.
 */
@Deprecated
public interface IDiffMergeView {

	/**
	 * Returns the SWT control of the view
	 */
	public Control getControl();

	/**
	 * Set the config for the DiffMergeView
	 * 
	 * @param config
	 */
	void setDiffMergeConfig(IDiffMergeConfig config);

	public void dispose();

	public DiffMergeConfig getDiffMergeConfig();

}
