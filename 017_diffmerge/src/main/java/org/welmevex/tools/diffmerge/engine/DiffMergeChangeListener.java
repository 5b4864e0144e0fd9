package org.welmevex.tools.diffmerge.engine;

/**
 * Implementations are told the current option value once when registered and again each time the
 * engine's option is set.
 */
public interface DiffMergeChangeListener {

	/**
	 * Called when option "ignore xmi id" changed
	 * 
	 * @param b
	 */
	public void ignoreXMIIDChanged(boolean b);
}
