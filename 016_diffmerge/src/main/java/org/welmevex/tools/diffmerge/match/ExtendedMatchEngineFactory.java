/*
 * Wraps MatchEngineFactoryImpl so getMatchEngine hands out an engine built at construction with
 * the given resource matcher. The superclass engine is used only when that engine has been
 * replaced by null.
 */
package org.welmevex.tools.diffmerge.match;

import org.eclipse.emf.compare.match.IComparisonFactory;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.eobject.IEObjectMatcher;
import org.eclipse.emf.compare.match.impl.MatchEngineFactoryImpl;
import org.eclipse.emf.compare.match.resource.IResourceMatcher;

/**
 * Match engine factory handing out an {@link ExtendedDefaultMatchEngine}.
 */
class ExtendedMatchEngineFactory extends MatchEngineFactoryImpl {

	private IMatchEngine engine;

	public ExtendedMatchEngineFactory(IResourceMatcher resourceMatcher, IEObjectMatcher matcher,
			IComparisonFactory factory) {
		super(matcher, factory);
		engine = new ExtendedDefaultMatchEngine(resourceMatcher, matcher, factory);
	}

	/**
	 * Package-private override of the engine. Passing null makes getMatchEngine return the
	 * superclass engine.
	 */
	void setMatchEngine(IMatchEngine engine) {
		this.engine = engine;
	}

	@Override
	public IMatchEngine getMatchEngine() {
		if (engine != null) {
			return engine;
		}
		return super.getMatchEngine();
	}

}
