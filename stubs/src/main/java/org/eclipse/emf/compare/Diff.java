// Stands in for EMF Compare's Diff: one difference found on a match, from one side.
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public abstract class Diff extends MinimalEObjectImpl {

	private final Match match;

	private final DifferenceKind kind;

	private final DifferenceSource source;

	private Conflict conflict;

	private boolean merged;

	protected Diff(Match match, DifferenceKind kind, DifferenceSource source) {
		this.match = match;
		this.kind = kind;
		this.source = source;
	}

	public Match getMatch() {
		return match;
	}

	public DifferenceKind getKind() {
		return kind;
	}

	public DifferenceSource getSource() {
		return source;
	}

	public Conflict getConflict() {
		return conflict;
	}

	/**
	 * Sets only this field, unlike EMF Compare, where the conflict's differences list also gains
	 * this diff.
	 */
	public void setConflict(Conflict conflict) {
		this.conflict = conflict;
	}

	public boolean isMerged() {
		return merged;
	}

	public void setMerged(boolean merged) {
		this.merged = merged;
	}

	@Override
	public String toString() {
		return source + " " + kind + " " + getClass().getSimpleName();
	}
}
