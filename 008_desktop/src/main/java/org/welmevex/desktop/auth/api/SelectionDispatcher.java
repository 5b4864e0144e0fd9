/*
 * Holds the currently selected EMF model element for each UI session and notifies observers on
 * every set, passing the new element as the argument.
 */
package org.welmevex.desktop.auth.api;

import java.util.Observable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.rap.rwt.SingletonUtil;

public class SelectionDispatcher extends Observable {
	/**
	 * Currently selected model element. 
	 */
	private EObject selectedModelElement;
	/**
	 * Singleton class
	 */
	private SelectionDispatcher() {

	}
	
	public static SelectionDispatcher getInstance() {
		return SingletonUtil.getSessionInstance(SelectionDispatcher.class);
	}
	
	public void setSelectedModelElement(EObject selected) {
		this.selectedModelElement = selected;		

		// Without setChanged, notifyObservers does nothing; observers are therefore told even when
		// the same element or null is set again.
		this.setChanged();		
		this.notifyObservers(selectedModelElement);
		this.clearChanged();
	}
	
	public EObject getSelectedModelElement() {
		return selectedModelElement;
	}
}
