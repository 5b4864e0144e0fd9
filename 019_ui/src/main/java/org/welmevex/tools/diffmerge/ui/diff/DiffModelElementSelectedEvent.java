package org.welmevex.tools.diffmerge.ui.diff;

import org.welmevex.tools.diffmerge.model.DiffModelElement;

/**
 * Event which is fired when an element in the diffview is selected
 *
 * @see DiffModelElement
 *
 */
public class DiffModelElementSelectedEvent {

    private final DiffModelElement element;

    /**
     * element is never null when posted from DiffModelView.
     */
    public DiffModelElementSelectedEvent(DiffModelElement element) {
        this.element = element;
    }

    public DiffModelElement getElement() {
        return this.element;
    }
}
