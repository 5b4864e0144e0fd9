/*
 * Base for button listeners that keep their own state from bus events and act on a click only when
 * an element is selected. Selection events store the element, a model-changed event clears it,
 * button-config events set the two close flags, and config-update events for the adapter's own ID
 * set the mode and call a subclass hook. The adapter registers itself as its only bus handler, and
 * its bus is fixed at construction.
 */
package org.welmevex.tools.diffmerge.ui.buttonadapter;

import com.google.common.collect.Lists;

import java.util.Collection;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Widget;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.ui.config.UIButtonUpdateEvent;
import org.welmevex.tools.diffmerge.ui.config.UIConfig;
import org.welmevex.tools.diffmerge.ui.config.UIConfigUpdateEvent;
import org.welmevex.tools.diffmerge.ui.diff.DiffModelElementSelectedEvent;
import org.welmevex.tools.diffmerge2.joint.EventBusParticipant;
import org.welmevex.tools.diffmerge2.joint.event.DiffModelChangedEvent;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;
import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

/**
 * Tracks the selected diff element, the close flags and the merge mode from bus events, and runs
 * handleSelection when the button is pressed.
 */
public abstract class AbstractButtonSelectionAdapter extends SelectionAdapter implements
        EventBusParticipant {
  private static final Logger LOG = LoggerFactory.getLogger(AbstractButtonSelectionAdapter.class
          .getName());
  private final WelmeVexEventBus eventBus;
  private DiffModelElement selection;
  /**
   * Starts as SYNCHRONIZE until a config-update event with this adapter's ID arrives.
   */
  private UIConfig.DiffMergeMode currentMode = UIConfig.DiffMergeMode.SYNCHRONIZE;
  private boolean closeOnCommit;
  private boolean closeOnUpdate;
  private final String uiConfigID;

  AbstractButtonSelectionAdapter(String uiConfigID, WelmeVexEventBus eventBus) {
    this.uiConfigID = uiConfigID;
    this.eventBus = eventBus;
  }

  @Handler
  public void diffModelElementSelectedEventHandler(DiffModelElementSelectedEvent event) {
    this.selection = event.getElement();
  }

  @Handler
  public void diffModelChangedEventHandler(DiffModelChangedEvent event) {
    // After the model changes, a click does nothing until a new element is selected, so
    // handleSelection never gets an element from the old model.
    this.selection = null;
  }

  @Handler
  public void UIButtonConfigEventHandler(UIButtonUpdateEvent event) {
    closeOnCommit = event.isCloseOnCommit();
    closeOnUpdate = event.isCloseOnUpdate();
  }

  protected boolean isCloseOnCommit() {
    return closeOnCommit;
  }

  public boolean isCloseOnUpdate() {
    return closeOnUpdate;
  }

  @Handler
  public void uiConfigUpdateEventHandler(UIConfigUpdateEvent event) {
    // Events for any other config ID are ignored; the mode is stored before the hook runs.
    if (event.getConfigID()
            .equals(uiConfigID)) {
      currentMode = event.getMode();
      diffMergeModeChanged(event.getMode());
    }
  }

  /**
   * Subclasses override this to react to mode changes; it is called only from the config-update
   * handler.
   */
  protected void diffMergeModeChanged(UIConfig.DiffMergeMode mode) {
    // nop: overwrite if you need them
  }

  abstract void handleSelection(Button source, DiffModelElement selection);

  public WelmeVexEventBus getEventBus() {
    return eventBus;
  }

  @Override
  public Collection<Object> getAllEventHandlers() {
    // The adapter itself is the handler object, so its @Handler methods and those added by
    // subclasses are reached through this one instance.
    return Lists.newArrayList(this);
  }

  @Override
  public void setEventBus(WelmeVexEventBus eventBus) {
    // The bus is set only in the constructor; replacing it always throws.
    throw new RuntimeException("Not supported");
  }

  @Override
  public void widgetSelected(SelectionEvent e) {
    // A click on a disposed button is logged and skipped before the source is cast to Button.
    if (((Widget) e.getSource()).isDisposed()) {
      LOG.warn("Button eventhandler is acting for disposed widget!!!!!");
      return;
    }
    // Without a stored selection the click does nothing here.
    if (selection != null) {
      handleSelection((Button) e.getSource(), this.selection);
    }
  }
}
