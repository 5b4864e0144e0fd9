// Stands in for EMF Compare's IMatchEngine, its Factory and the factories' Registry.
package org.eclipse.emf.compare.match;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.scope.IComparisonScope;

public interface IMatchEngine {

	Comparison match(IComparisonScope scope, Monitor monitor);

	interface Factory {

		IMatchEngine getMatchEngine();

		int getRanking();

		void setRanking(int ranking);

		interface Registry {

			Factory getHighestRankingMatchEngineFactory(IComparisonScope scope);

			void add(Factory factory);
		}
	}
}
