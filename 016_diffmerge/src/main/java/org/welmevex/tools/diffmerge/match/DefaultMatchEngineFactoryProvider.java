/*
 * Builds match engine factories that pair the caller's object matcher and comparison factory with
 * a resource matcher. That matcher is the one set beforehand or a StrategyResourceMatcher.
 */
package org.welmevex.tools.diffmerge.match;

import org.eclipse.emf.compare.match.IComparisonFactory;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.eobject.IEObjectMatcher;
import org.eclipse.emf.compare.match.resource.IResourceMatcher;
import org.eclipse.emf.compare.match.resource.StrategyResourceMatcher;

public class DefaultMatchEngineFactoryProvider implements MatchEngineFactoryProvider {
	
	private IResourceMatcher resourceMatcher;

	public void setResourceMatcher(IResourceMatcher matcher) {
		this.resourceMatcher = matcher;
	}
	
	@Override
	public IMatchEngine.Factory create(IEObjectMatcher matcher, IComparisonFactory factory) {
		return new ExtendedMatchEngineFactory(getResourceMatcher(), matcher, factory);
	}

	/**
	 * While no matcher is set, each call creates a new StrategyResourceMatcher and does not store
	 * it.
	 */
	private IResourceMatcher getResourceMatcher() {
		if(resourceMatcher != null){
			return resourceMatcher;
		}
		return new StrategyResourceMatcher();
	}

}
