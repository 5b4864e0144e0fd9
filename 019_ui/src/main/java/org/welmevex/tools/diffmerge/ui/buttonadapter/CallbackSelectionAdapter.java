/*
 * Adds a callback, fixed at construction, through which subclasses forward mode changes,
 * selections and clicks to code outside the bus.
 */
package org.welmevex.tools.diffmerge.ui.buttonadapter;

import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

abstract class CallbackSelectionAdapter extends AbstractButtonSelectionAdapter {
  private final EventHandleCallback callback;

  public CallbackSelectionAdapter(String uiConfigID, WelmeVexEventBus eventBus,
          EventHandleCallback callback) {
    super(uiConfigID, eventBus);
    this.callback = callback;
  }

  EventHandleCallback getCallback() {
    return callback;
  }
}
