/*
 * Ordered DiffElement list backed by a LinkedList and built only through the static factories.
 * Lookup is leaf-aware: indexOf, contains and remove(Object) fall back to a leaf's parent when the
 * leaf itself is absent, so asking for a leaf finds or removes the element that owns it. getFirst
 * and getLast throw a DiffModelException on an empty collection.
 */
package org.welmevex.tools.diffmerge.model;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.welmevex.tools.diffmerge.model.collections.DiffCollection;

public class DiffElementCollection implements DiffCollection<DiffElement> {

	private final LinkedList<DiffElement> elements = Lists.newLinkedList();

	static DiffCollection<DiffElement> createNewCollection() {
		return new DiffElementCollection();
	}

	/**
	 * Appends the given elements in their iteration order; later changes to the source collection
	 * do not affect this one.
	 */
	static DiffCollection<DiffElement> createNewCollection(Collection<DiffElement> elements) {
		final DiffElementCollection collection = new DiffElementCollection();
		collection.elements.addAll(elements);
		return collection;
	}

	private DiffElementCollection() {

	}

	@Override
	public Iterator<DiffElement> iterator() {
		return elements.iterator();
	}

	@Override
	public DiffElement get(int index) {
		return elements.get(index);
	}

	@Override
	public boolean add(DiffElement... e) {
		// Appends the arguments in order; with no arguments nothing is added and false is
		// returned.
		return elements.addAll(Lists.newArrayList(e));
	}

	@Override
	public DiffElement remove(int index) {
		return elements.remove(index);
	}

	public int indexOf(Object e) {
		int idx = elements.indexOf(e);
		// Example: an absent leaf whose parent sits at index 3 gives 3; an absent element that is
		// not a leaf gives -1.
		if (idx < 0 && e instanceof DiffElementLeaf) {
			final DiffElement parent = ((DiffElementLeaf) e).getParent();
			idx = elements.indexOf(parent);
		}
		return idx;
	}

	@Override
	public boolean remove(Object e) {
		int idx = indexOf(e);
		DiffElement element = null;
		if (idx >= 0) {
			// May remove the leaf's parent rather than the leaf, when only the parent is stored.
			element = remove(idx);
		}
		if (element != null) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isEmpty() {
		return elements.isEmpty();
	}

	@Override
	public int size() {
		return elements.size();
	}
	

	public void clear() {
		elements.clear();
	}

	@Override
	public List<DiffElement> toList() {
		// A snapshot: later adds and removes do not show in the returned list, and a null entry
		// makes copyOf throw.
		return ImmutableList.copyOf(elements);
	}

	@Override
	public boolean add(DiffCollection<DiffElement> collection) {
		final List<DiffElement> list = collection.toList();
		return elements.addAll(list);
	}

	@Override
	public DiffElement[] toArray() {
		return elements.toArray(new DiffElement[elements.size()]);
	}

	@Override
	public DiffElement getFirst() {
		checkForEmptyCollection();
		return elements.getFirst();
	}

	private void checkForEmptyCollection() {
		if (elements.isEmpty()) {
			throw new DiffModelException("This collection is empty");
		}	
	}

	@Override
	public DiffElement getLast() {
		checkForEmptyCollection();
		return elements.getLast();
	}

	@Override
	public boolean contains(Object e) {
		if (indexOf(e) >= 0) {
			return true;
		}
		return false;
	}
}
