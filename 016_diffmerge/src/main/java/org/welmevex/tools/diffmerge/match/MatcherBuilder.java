/*
 * Assembles a MatcherImpl from a model identifier, an optional factory provider and a priority
 * that defaults to 20. The setters chain.
 */
package org.welmevex.tools.diffmerge.match;

import org.welmevex.tools.diffmerge.model.identifier.ModelIdentifier;

public class MatcherBuilder {

	private MatchEngineFactoryProvider provider;

	private final ModelIdentifier identifier;

	private int priority = 20;

	public MatcherBuilder(ModelIdentifier identifier) {
		this.identifier = identifier;
	}

	public Matcher build() {
		return new MatcherImpl(priority, identifier, getProvider());
	}

	/**
	 * Creates the default provider once and keeps it, so later builds share it unless a provider
	 * is set.
	 */
	private MatchEngineFactoryProvider getProvider() {
		if (provider == null) {
			provider = new DefaultMatchEngineFactoryProvider();
		}
		return provider;
	}

	public MatcherBuilder setMatchEngineFactoryProvider(MatchEngineFactoryProvider provider) {
		this.provider = provider;
		return this;
	}

	public MatcherBuilder setFactoryPriority(int priority) {
		this.priority = priority;
		return this;
	}
}
