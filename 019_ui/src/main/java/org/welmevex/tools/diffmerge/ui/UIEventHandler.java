/*
 * Receives button events from the event bus and fans each one out to every registered UIListener
 * through the matching callback. Listeners are added and removed directly, and the bus calls the
 * @Handler method with the event's source view.
 */
package org.welmevex.tools.diffmerge.ui;

import com.google.common.collect.Sets;

import java.util.Set;

import org.welmevex.tools.modelbusexplorer.blackboard.listener.Handler;
import org.welmevex.tools.modelbusexplorer.logging.Logger;
import org.welmevex.tools.modelbusexplorer.logging.LoggerFactory;

class UIEventHandler {
  private static final Logger LOG = LoggerFactory.getLogger(UIEventHandler.class.getName());
  /**
   * A hash set: adding the same listener twice keeps one entry, and the order in which listeners
   * are notified is not defined.
   */
  private Set<UIListener> listeners = Sets.newHashSet();

  public UIEventHandler() {
  }

  void addListener(UIListener listener) {
    this.listeners.add(listener);
  }

  void removeListener(UIListener listener) {
    this.listeners.remove(listener);
  }

  @Handler
  public void updateUiListenerEventHandler(UIListenerUpdateEvent event) {
    LOG.debug(String.format("Recieved %s ", event.getClass()
            .getSimpleName()));
    // Only UPDATE, CANCEL, COMMIT and OK have a case; MARK and MERGE events are logged and
    // otherwise dropped. onViewClosed is never called from this class.
    switch (event.getButtonType()) {
      case UPDATE:
        notifyListenersForUpdate(event.getSource());
        break;
      case CANCEL:
        notifyListenersForCancel(event.getSource());
        break;
      case COMMIT:
        notifyListenersForCommit(event.getSource());
        break;
      case OK:
        notifyListenersForOk(event.getSource());
        break;
    }
  }

  private void notifyListenersForCancel(DiffMergeView source) {
    for (UIListener uil : listeners) {
      uil.onCancelButtonClicked(source);
    }
  }

  private void notifyListenersForUpdate(DiffMergeView source) {
    for (UIListener uil : listeners) {
      uil.onUpdateButtonClicked(source);
    }
  }

  private void notifyListenersForCommit(DiffMergeView diffMergeView) {
    for (UIListener uil : listeners) {
      uil.onCommitButtonClicked(diffMergeView);
    }
  }

  private void notifyListenersForOk(DiffMergeView source) {
    for (UIListener uil : listeners) {
      uil.onOkButtonClicked(source);
    }
  }
}
