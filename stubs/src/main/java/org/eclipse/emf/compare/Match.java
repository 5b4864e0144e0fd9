// Stands in for EMF Compare's Match: the elements of the compared sides that correspond, nested like their containers.
package org.eclipse.emf.compare;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class Match extends MinimalEObjectImpl {

	/**
	 * Sides indexed 0 to 2, read and written through get(int) and set(int, EObject), exist only in
	 * this stub. EMF Compare's Match offers getLeft/setLeft, getRight/setRight and
	 * getOrigin/setOrigin instead.
	 */
	public static final int LEFT = 0, RIGHT = 1, ORIGIN = 2;

	private final EObject[] sides = new EObject[3];

	private final EList<Match> submatches = new Children(this);

	private final EList<Diff> differences = new BasicEList<Diff>();

	private EObject container;

	public Match(EObject left, EObject right, EObject origin) {
		sides[LEFT] = left;
		sides[RIGHT] = right;
		sides[ORIGIN] = origin;
	}

	public EObject getLeft() {
		return sides[LEFT];
	}

	public EObject getRight() {
		return sides[RIGHT];
	}

	public EObject getOrigin() {
		return sides[ORIGIN];
	}

	public EObject get(int side) {
		return sides[side];
	}

	public void set(int side, EObject element) {
		sides[side] = element;
		Comparison comparison = getComparison();
		if (comparison != null) {
			comparison.put(element, this);
		}
	}

	public EList<Match> getSubmatches() {
		return submatches;
	}

	public List<Match> getAllSubmatches() {
		List<Match> result = new ArrayList<Match>();
		for (Match sub : submatches) {
			result.add(sub);
			result.addAll(sub.getAllSubmatches());
		}
		return result;
	}

	public EList<Diff> getDifferences() {
		return differences;
	}

	/** The parent match, or the comparison for a top-level match. */
	@Override
	public EObject eContainer() {
		return container;
	}

	public Comparison getComparison() {
		EObject owner = container;
		while (owner instanceof Match) {
			owner = ((Match) owner).container;
		}
		return (Comparison) owner;
	}

	/** A list of matches that makes its owner their container. */
	static class Children extends BasicEList<Match> {

		private static final long serialVersionUID = 1L;

		private final EObject owner;

		Children(EObject owner) {
			this.owner = owner;
		}

		@Override
		protected void didAdd(int index, Match match) {
			match.container = owner;
			Comparison comparison = owner instanceof Match ? ((Match) owner).getComparison() : (Comparison) owner;
			if (comparison != null) {
				comparison.reindex();
			}
		}

		@Override
		protected void didRemove(int index, Match match) {
			match.container = null;
		}
	}
}
