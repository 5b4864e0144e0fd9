/*
 * Stores a merge preprocessor and, on update, posts it as a MergeConfigUpdateEvent on the event
 * bus given at construction.
 */
package org.welmevex.tools.diffmerge.config;

import org.welmevex.tools.diffmerge.merge.MergePreprocessor;
import org.welmevex.tools.diffmerge.merge.Merger;
import org.welmevex.tools.diffmerge2.joint.SimpleParticipant;
import org.welmevex.tools.diffmerge2.joint.config.AbstractConfig;
import org.welmevex.tools.modelbusexplorer.blackboard.WelmeVexEventBus;

public final class MergeConfigImpl extends SimpleParticipant implements MergeConfig {

	private MergePreprocessor processor;
	
	private final String id;

	public MergeConfigImpl(final WelmeVexEventBus eventbus) {
		super(eventbus);
		// The ID is generated once, so it stays fixed for this instance.
		this.id = AbstractConfig.generateID();
	}
	
	@Override
	public MergeConfig setPreprocessor(MergePreprocessor processor) {
		this.processor = processor;
		return this;
	}

	public void update() {
		// If no preprocessor was set, the event carries null.
		MergeConfigUpdateEvent event = new MergeConfigUpdateEvent(this.processor);
		getEventBus().post(event);
	}

	public String getConfigID() {
		return this.id;
	}

	@Override
	public MergeConfig setMerger(Merger merger) {
		throw new UnsupportedOperationException("Not implemented");
	}

}
