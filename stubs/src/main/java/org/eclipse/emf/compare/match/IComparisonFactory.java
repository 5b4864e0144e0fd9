// Stands in for EMF Compare's IComparisonFactory.
package org.eclipse.emf.compare.match;

import org.eclipse.emf.compare.Comparison;

public interface IComparisonFactory {

	Comparison createComparison();
}
