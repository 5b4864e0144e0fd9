// Stands in for EMF Compare's MatchEngineFactoryImpl.
package org.eclipse.emf.compare.match.impl;

import org.eclipse.emf.compare.match.DefaultMatchEngine;
import org.eclipse.emf.compare.match.IComparisonFactory;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.eobject.IEObjectMatcher;

public class MatchEngineFactoryImpl implements IMatchEngine.Factory {

	private final IMatchEngine engine;

	private int ranking;

	public MatchEngineFactoryImpl(IEObjectMatcher matcher, IComparisonFactory comparisonFactory) {
		this.engine = new DefaultMatchEngine(matcher, comparisonFactory);
	}

	@Override
	public IMatchEngine getMatchEngine() {
		return engine;
	}

	@Override
	public int getRanking() {
		return ranking;
	}

	@Override
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}
}
