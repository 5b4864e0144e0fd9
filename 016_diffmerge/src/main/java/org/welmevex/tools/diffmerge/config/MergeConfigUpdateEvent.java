/*
 * Event carrying the merge preprocessor chosen in MergeConfigImpl, which may be null when none was
 * set.
 */
package org.welmevex.tools.diffmerge.config;

import org.welmevex.tools.diffmerge.merge.MergePreprocessor;

public class MergeConfigUpdateEvent {

	private final MergePreprocessor processor;

	public MergeConfigUpdateEvent(final MergePreprocessor processor){
		this.processor = processor;
	}
	
	public MergePreprocessor getProcessor(){
		return this.processor;
	}
	
}
