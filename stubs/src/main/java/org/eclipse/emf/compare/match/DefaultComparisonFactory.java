// Stands in for EMF Compare's DefaultComparisonFactory.
package org.eclipse.emf.compare.match;

import org.eclipse.emf.compare.Comparison;

public class DefaultComparisonFactory implements IComparisonFactory {

	/**
	 * EMF Compare gives each comparison an equality helper from this argument; this stub ignores
	 * it.
	 */
	public DefaultComparisonFactory(DefaultEqualityHelperFactory equalityHelperFactory) {
		// values are compared with equals, and elements through their matches
	}

	@Override
	public Comparison createComparison() {
		return new Comparison();
	}
}
