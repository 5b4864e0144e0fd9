package org.welmevex.tools.diffmerge.ui;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.swt.widgets.Composite;
import org.welmevex.tools.diffmerge.model.DiffModel;
import org.welmevex.tools.diffmerge.ui.config.UIConfig;
import org.welmevex.tools.diffmerge.ui.icon.IconProvider;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;

/**
 * A view that takes part in the event bus; models reach it as events posted on that bus rather
 * than through direct calls.
 */
public interface DiffMergeView extends EventBusParticipant {

	/**
	 * Runs the event loop until the window closes, so it only works when the view was built with a
	 * Shell as parent.
	 */
	public void open();

	public void dispose();

	/**
	 * This method adds left and right models to the view. They are NO DiffModel.
	 * 
	 * @param left
	 * @param right
	 */
	@Deprecated
	public void addResources(Notifier left, Notifier right);

	/**
	 * This method adds a complete DiffModel to the view.
	 * 
	 * @param diffModel
	 */
	@Deprecated
	public void addDiffModel(DiffModel diffModel);

	/**
	 * Gets the view settings.
	 * 
	 * @return
	 */
	public UIConfig getConfig();

	/**
	 * The passed listeners will be notified on every button press or shut down.
	 * 
	 * @param listener
	 * @return
	 */
	public DiffMergeView addUIListener(UIListener listener);

	/**
	 * Returns the view itself so that calls can be chained.
	 */
	public DiffMergeView addIconProvider(IconProvider iconProvider);

	public Composite getParent();

}
