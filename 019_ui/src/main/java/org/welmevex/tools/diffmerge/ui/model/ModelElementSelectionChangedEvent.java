/*
 * Carries a selected model element together with the selecting tree's editable flag; posted by the
 * model tree views and read by the properties handler.
 */
package org.welmevex.tools.diffmerge.ui.model;

import org.eclipse.emf.common.notify.Notifier;

public class ModelElementSelectionChangedEvent {

	private final Notifier selection;
	private final boolean edit;

	public ModelElementSelectionChangedEvent(final Notifier element, final boolean isEdit) {
		this.selection = element;
		this.edit = isEdit;
	}

	public Notifier getSelection() {
		return selection;
	}
	
	public boolean isEdit() {
		return edit;
	}
}
