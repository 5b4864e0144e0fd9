/*
 * Fixed pair of source view and pressed button, which UIEventHandler dispatches to listeners by
 * button type.
 */
package org.welmevex.tools.diffmerge.ui;

public class UIListenerUpdateEvent {
  private final DiffMergeView src;
  private final ButtonType button;

  public enum ButtonType {
    UPDATE,
    CANCEL,
    COMMIT,
    OK,
    /**
     * MARK and MERGE have no case in UIEventHandler's dispatch.
     */
    MARK,
    MERGE
  }

  public UIListenerUpdateEvent(DiffMergeView source, ButtonType button) {
    this.src = source;
    this.button = button;
  }

  public DiffMergeView getSource() {
    return src;
  }

  public ButtonType getButtonType() {
    return button;
  }
}
