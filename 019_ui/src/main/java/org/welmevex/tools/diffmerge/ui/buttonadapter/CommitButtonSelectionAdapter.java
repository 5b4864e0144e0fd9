/*
 * Commit button: a click with a selected element posts a merge event with the flag true, and
 * config mode changes are passed on to the callback.
 */
package org.welmevex.tools.diffmerge.ui.buttonadapter;

import org.eclipse.swt.widgets.Button;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.ui.config.UIConfig;
import org.welmevex.tools.diffmerge2.joint.event.MergeDiffModelElementEvent;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public class CommitButtonSelectionAdapter extends CallbackSelectionAdapter {

  public CommitButtonSelectionAdapter(String uiConfigID, WelmeVexEventBus eventBus,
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
    // The update adapter posts the same event with false; unlike it, this adapter does not call
    // the callback's handleSelection.
    getEventBus().post(new MergeDiffModelElementEvent(selection, true));
  }
}
