// Stands in for EMF Compare's MatchEngineFactoryRegistryImpl: the highest-ranking factory wins.
package org.eclipse.emf.compare.match.impl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.compare.match.DefaultComparisonFactory;
import org.eclipse.emf.compare.match.DefaultEqualityHelperFactory;
import org.eclipse.emf.compare.match.DefaultMatchEngine;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.scope.IComparisonScope;
import org.eclipse.emf.compare.utils.UseIdentifiers;

public class MatchEngineFactoryRegistryImpl implements IMatchEngine.Factory.Registry {

	private final List<IMatchEngine.Factory> factories = new ArrayList<IMatchEngine.Factory>();

	/** A registry holding the default factory (identifiers when available) at ranking 10. */
	public static IMatchEngine.Factory.Registry createStandaloneInstance() {
		MatchEngineFactoryRegistryImpl registry = new MatchEngineFactoryRegistryImpl();
		IMatchEngine.Factory factory = new MatchEngineFactoryImpl(
				DefaultMatchEngine.createDefaultEObjectMatcher(UseIdentifiers.WHEN_AVAILABLE),
				new DefaultComparisonFactory(new DefaultEqualityHelperFactory()));
		factory.setRanking(10);
		registry.add(factory);
		return registry;
	}

	@Override
	public void add(IMatchEngine.Factory factory) {
		factories.add(factory);
	}

	@Override
	public IMatchEngine.Factory getHighestRankingMatchEngineFactory(IComparisonScope scope) {
		// The scope is ignored here. EMF Compare's registry considers only the factories whose
		// isMatchEngineFactoryFor accepts the scope.
		return factories.stream().max(Comparator.comparingInt(IMatchEngine.Factory::getRanking)).orElseThrow();
	}
}
