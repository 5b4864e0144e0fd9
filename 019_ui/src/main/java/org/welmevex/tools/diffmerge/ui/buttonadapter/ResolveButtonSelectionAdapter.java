/*
 * Resolve button: tracks the selection like the base adapter and also forwards each selected
 * element to the callback; a click with a selection only logs an info message.
 */
package org.welmevex.tools.diffmerge.ui.buttonadapter;

import org.eclipse.swt.widgets.Button;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.ui.diff.DiffModelElementSelectedEvent;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

public class ResolveButtonSelectionAdapter extends CallbackSelectionAdapter {
  private static final Logger LOG = LoggerFactory.getLogger(ResolveButtonSelectionAdapter.class
          .getName());

  public ResolveButtonSelectionAdapter(String uiConfigID, WelmeVexEventBus eventBus,
          EventHandleCallback callback) {
    super(uiConfigID, eventBus, callback);
  }

  @Handler
  @Override
  public void diffModelElementSelectedEventHandler(DiffModelElementSelectedEvent event) {
    // The base handler runs first, so the stored selection is already current when the callback
    // runs; without it, clicks would not see any selected element.
    super.diffModelElementSelectedEventHandler(event);
    getCallback().diffModelElementSelected(event.getElement());
  }

  @Override
  void handleSelection(Button source, DiffModelElement selection) {
    LOG.info("TODO: Mark conflict as solved");
  }

}
