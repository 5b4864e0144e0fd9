/*
 * Backs DiffCollection with a LinkedList, which already supplies its lookup, removal, size and
 * contains methods.
 */
package org.welmevex.tools.diffmerge.model.collections;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractDiffList<E> extends LinkedList<E> implements DiffCollection<E> {

	private static final long serialVersionUID = -1134487452259748789L;

	/**
	 * Subclasses create the typed E[] that erasure prevents here, and toArray returns it.
	 */
	protected abstract E[] asArray();

	@Override
	public boolean add(E... e) {
		return false;
	}

	@Override
	public boolean add(DiffCollection<E> collection) {
		return false;
	}

	@Override
	public List<E> toList() {
		return null;
	}

	@Override
	public E[] toArray() {
		return asArray();
	}

}
