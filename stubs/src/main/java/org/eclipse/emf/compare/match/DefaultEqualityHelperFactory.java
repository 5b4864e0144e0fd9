// Stands in for EMF Compare's DefaultEqualityHelperFactory (a constructor argument only).
package org.eclipse.emf.compare.match;

/**
 * Empty here, unlike EMF Compare's factory, which creates equality helpers.
 */
public class DefaultEqualityHelperFactory {
}
