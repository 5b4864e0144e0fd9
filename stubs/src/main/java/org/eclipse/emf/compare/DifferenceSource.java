// Stands in for EMF Compare's DifferenceSource.
package org.eclipse.emf.compare;

public enum DifferenceSource {
	LEFT, RIGHT
}
