// Stands in for EMF Compare's IComparisonScope: the notifiers compared.
package org.eclipse.emf.compare.scope;

import org.eclipse.emf.common.notify.Notifier;

public interface IComparisonScope {

	Notifier getLeft();

	Notifier getRight();

	/** Null for a two-way comparison. */
	Notifier getOrigin();
}
