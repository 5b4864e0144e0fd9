/*
 * Update button: a click with a selected element posts a merge event with the flag false and then
 * calls the callback's handleSelection; config mode changes reach the callback too.
 */
package org.welmevex.tools.diffmerge.ui.buttonadapter;

import org.eclipse.swt.widgets.Button;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.ui.config.UIConfig;
import org.welmevex.tools.diffmerge2.joint.event.MergeDiffModelElementEvent;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public class UpdateButtonSelectionAdapter extends CallbackSelectionAdapter {

  public UpdateButtonSelectionAdapter(String uiConfigID, WelmeVexEventBus eventBus,
          EventHandleCallback callback) {
    super(uiConfigID, eventBus, callback);
  }

  @Override
  protected void diffMergeModeChanged(UIConfig.DiffMergeMode mode) {
    super.diffMergeModeChanged(mode);
    getCallback().diffMergeModeChanged(mode);
  }

  @Override
  void handleSelection(Button source, DiffModelElement selection) {
    getEventBus().post(new MergeDiffModelElementEvent(selection, false));
    // Runs after post returns, and only when a selection existed, since the base adapter skips
    // clicks without one.
    getCallback().handleSelection();
  }
}
