package org.welmevex.tools.diffmerge.model.collections;

import java.util.List;

public interface DiffCollection<E> extends Iterable<E> {

	public E get(int index);

	public E getFirst();

	public E getLast();

	/**
	 * Takes varargs so that several elements can be added in one call.
	 */
	public boolean add(E... element);

	/**
	 * Adds all elements of the parameter to this collection.
	 * 
	 * @param elements
	 * @return
	 */
	public boolean add(DiffCollection<E> elements);

	/**
	 * Removes the parameter from this collection.
	 * 
	 * @param object
	 * @return
	 */
	public boolean remove(Object object);

	/**
	 * Removes the element at the index and returns it.
	 */
	public E remove(int index);

	public int indexOf(Object object);

	public boolean isEmpty();

	public int size();

	public void clear();

	public List<E> toList();

	public E[] toArray();

	public boolean contains(Object obj);

}
