package org.welmevex.tools.diffmerge.engine;

import com.google.common.collect.Sets;

import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.welmevex.tools.diffmerge.model.identifier.DefaultIdentifier;

/**
 * An engine that identifies different UML elements
 * 
 */
@Deprecated
public class DiffMergeEngine extends DefaultIdentifier {

	/**
	 * Hash set, so a listener added twice is notified only once, and notification order is not
	 * defined.
	 */
	private final Set<DiffMergeChangeListener> listeners = Sets.newHashSet();
	private String pathToIcons;
	private boolean ignoreID;

	/**
	 * This method set the path to the model icons
	 * 
	 * @param pathToIcons
	 */
	public void setModelIconsPath(final String pathToIcons) {
		this.pathToIcons = pathToIcons;
	}

	/**
	 * Returns the path to the UML element icons
	 * 
	 * @return pathToIcons the path to the UML icons
	 */
	public String getPathToIcons() {
		return this.pathToIcons;
	}

	/**
	 * return a String with the element type
	 * 
	 * @param element
	 * @return
	 */
	public String getElementType(final EObject element) {
		return getTypeOfElement(element);
	}

	/**
	 * Set the ignore option for XMI identifiers
	 * 
	 * @param b
	 */
	public void setIgnoreXMIIDOption(boolean b) {
		this.ignoreID = b;
		// Listeners are told even when the value did not change.
		for (DiffMergeChangeListener l : listeners) {
			l.ignoreXMIIDChanged(b);
		}
	}

	/**
	 * Returns true if we should ignore the XMI IDs
	 * 
	 * @return
	 */
	public boolean isIgnoreXMIID() {
		return ignoreID;
	}

	/**
	 * Registering replays the current option to every listener, not only the new one, so existing
	 * listeners get a repeat call.
	 */
	public void addDiffMergeChangeListener(DiffMergeChangeListener listener) {
		listeners.add(listener);
		setIgnoreXMIIDOption(this.ignoreID);
	}
}
