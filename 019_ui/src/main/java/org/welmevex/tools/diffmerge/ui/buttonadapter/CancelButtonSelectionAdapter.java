package org.welmevex.tools.diffmerge.ui.buttonadapter;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public class CancelButtonSelectionAdapter extends CallbackSelectionAdapter {

  public CancelButtonSelectionAdapter(String uiConfigID, WelmeVexEventBus eventBus,
          EventHandleCallback callback) {
    super(uiConfigID, eventBus, callback);
  }

  @Override
  void handleSelection(Button source, DiffModelElement selection) {
  }

  @Override
  public void widgetSelected(SelectionEvent e) {
    // The callback runs first and on every click, even without a selection or for a disposed
    // button; the base call then does nothing further, as handleSelection is empty.
    getCallback().widgetSelected((Button) e.getSource());
    super.widgetSelected(e);
  }

}
