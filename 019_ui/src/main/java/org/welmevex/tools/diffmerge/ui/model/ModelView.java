package org.welmevex.tools.diffmerge.ui.model;

import com.google.common.base.Optional;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.jface.viewers.ISelection;

/**
 * Interface that specifies an basic view for arbitrary model elements (EMF and
 * non EMF)
 * 
 * 
 */
public interface ModelView {

	/**
	 * Get the name of the current model
	 * 
	 * @return model name
	 */
	public String getModelName();

	/**
	 * Set the name of the current model
	 * 
	 * @param name
	 *            the new name
	 */
	public void setModelName(final String name);

	/**
	 * Get the selection of the current model view
	 * 
	 * @return the current selection or absent value
	 */
	public Optional<ISelection> getCurrentSelection();

	/**
	 * Select the given element if available in the current view. Must be any
	 * Object since we have to interact with arbitrary model elements (EMF and
	 * non-EMF based)
	 * 
	 * @param element
	 *            the element to select
	 */
	public void selectElement(final Object element);

	/**
	 * Get the view model
	 * 
	 * @return the current model input
	 */
	public Notifier getModel();

	/**
	 * Set the model input for this view
	 * 
	 * @param model
	 *            the new model input
	 */
	public void setModel(final Notifier model);

	/**
	 * Refresh the current view content
	 */
	void refreshView();

}
