/*
 * Strategy MatcherImpl uses to turn its object matcher and comparison factory into a match engine
 * factory.
 */
package org.welmevex.tools.diffmerge.match;

import org.eclipse.emf.compare.match.IComparisonFactory;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.eobject.IEObjectMatcher;

public interface MatchEngineFactoryProvider {

	IMatchEngine.Factory create(IEObjectMatcher matcher, IComparisonFactory factory);

}
