package org.welmevex.tools.diffmerge;

import org.eclipse.emf.ecore.resource.Resource;
import org.welmevex.tools.diffmerge.controller.IDiffMergeController;

/**
 * A listener, which receives one time notification events and can handle them.
 * 
 */
@Deprecated
public interface IDiffMergeListener {

	/**
	 * An event callback using the local (origin/"ours") model, which is loaded
	 * under the specified {@link Resource} instance.
	 * 
	 * @param controller
	 *            controller
	 * 
	 * @param modelResource
	 *            the loaded model resource.
	 */
	public void onMergeLeft(IDiffMergeController controller,
			Resource modelResource);

	/**
	 * An event callback using the remote (target/"theirs") model, which is
	 * loaded under the specified {@link Resource} instance.
	 *  @param controller
	 *            controller
	 * @param modelResource
	 *            the loaded model resource
	 */
	public void onMergeRight(IDiffMergeController controller,
			Resource modelResource);

	/**
	 * Closes the compare and merge SWT content tree/view.
	 * @param controller controller
	 * @param okButtonSelected if true, the OK button was clicked,
	 * and the to be merged (local) model will be saved
	 */
	public void onClose(IDiffMergeController controller, boolean okButtonSelected);

	/**
	 * A callback method receiving the newly updated models in ECore resource
	 * format for comparison.
	 * 
	 * @param controller
	 *            controller
	 * @param modelResources
	 *            the updated models
	 */
	public void onUpdate(final IDiffMergeController controller,
			Resource... modelResources);

	/**
	 * An event callback using the merged model, which is loaded under the
	 * specified {@link Resource} instance.
	 * @param controller
	 *            controller
	 * @param modelResource
	 *            the merged model resource.
	 */
	public void onCommit(IDiffMergeController controller,
			Resource... modelResource);

}
