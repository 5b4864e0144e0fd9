/*
 * Hooks the button adapters call: mode changes from commit and update, each selected element from
 * resolve, every click from cancel, and handleSelection after update posts its merge.
 * EventHandleCallbackImpl ignores them all.
 */
package org.welmevex.tools.diffmerge.ui.buttonadapter;

import org.eclipse.swt.widgets.Button;
import org.welmevex.tools.diffmerge.model.DiffModelElement;
import org.welmevex.tools.diffmerge.ui.config.UIConfig;

public interface EventHandleCallback {
  public void diffMergeModeChanged(UIConfig.DiffMergeMode mode);

  public void handleSelection();

  public void diffModelElementSelected(DiffModelElement element);

  public void widgetSelected(Button source);

  public static class EventHandleCallbackImpl implements EventHandleCallback {
    @Override
    public void diffMergeModeChanged(UIConfig.DiffMergeMode mode) {
    }

    @Override
    public void handleSelection() {
    }

    @Override
    public void diffModelElementSelected(DiffModelElement element) {
    }

    @Override
    public void widgetSelected(Button source) {
    }
  }
}
