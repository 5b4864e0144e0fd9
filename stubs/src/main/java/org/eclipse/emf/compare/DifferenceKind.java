// Stands in for EMF Compare's DifferenceKind.
package org.eclipse.emf.compare;

public enum DifferenceKind {
	ADD, DELETE, CHANGE, MOVE
}
