/*
 * Immutable event carrying the compare mode published by DiffMergeConfigImpl.update.
 */
package org.welmevex.tools.diffmerge.config;

public class DiffMergeConfigUpdateEvent {

	private final CompareConfig.CompareMode mode;

	public DiffMergeConfigUpdateEvent(final CompareConfig.CompareMode mode) {
		this.mode = mode;
	}

	public CompareConfig.CompareMode getMode() {
		return mode;
	}
	
}
