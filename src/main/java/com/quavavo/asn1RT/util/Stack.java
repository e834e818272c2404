/*
 * A growable array-backed last-in-first-out store of objects: push appends through addElement,
 * which calls ensureCapacity first, while peek and pop read the last live slot and removeElementAt
 * shifts later elements down. elementCount is the logical size, and slots at or beyond it are left
 * null.
 */
package com.quavavo.asn1RT.util;

import java.io.Serializable;
import java.util.EmptyStackException;

public class Stack implements Serializable, Cloneable {

	protected int elementCount;

	protected Object[] elements;

	protected int capacityIncrement;

	public Stack() {
		this(10);
	}

	public Stack(int initialCapacity) {
		this(initialCapacity, 0);
	}

	public Stack(int initialCapacity, int capacityIncrement) {
		if (initialCapacity < 0)
			throw new IllegalArgumentException("Illegal Capacity: "
					+ initialCapacity);
		elements = new Object[initialCapacity];
		this.capacityIncrement = capacityIncrement;
	}

	private void ensureCapacity(int minCapacity) {

		Object[] oldData = elements;
		int oldCapacity = oldData.length;
		if (minCapacity > oldCapacity) {
			Object[] oldElements = elements;
			// With capacityIncrement 0 the capacity doubles (10 to 20); with 5 it grows 10 to 15.
			// A capacity of 0 doubles to 0, so the minCapacity check below lifts it to 1.
			int newCapacity = (capacityIncrement > 0) ? (oldCapacity + capacityIncrement)
					: (oldCapacity * 2);
			if (newCapacity < minCapacity) {
				newCapacity = minCapacity;
			}
			elements = new Object[newCapacity];
			// Only the elementCount live slots are copied.
			System.arraycopy(oldElements, 0, elements, 0, elementCount);
		}
	}

	public void addElement(Object obj) {

		ensureCapacity(elementCount + 1);
		elements[elementCount++] = obj;
	}

	public Object elementAt(int index) {
		// Only the upper bound is checked here; a negative index fails on the array access itself.
		if (index >= elementCount) {
			throw new ArrayIndexOutOfBoundsException(index + " >= "
					+ elementCount);
		}
		return elements[index];
	}

	public boolean empty() {
		return size() == 0;
	}

	public int lastIndexOf(Object elem) {
		return lastIndexOf(elem, elementCount - 1);
	}

	public int lastIndexOf(Object elem, int index) {
		if (index >= elementCount)
			throw new IndexOutOfBoundsException(index + " >= " + elementCount);

		// The search walks backwards from index. On an empty stack index is -1, so no loop runs
		// and -1 is returned.
		if (elem == null) {
			for (int i = index; i >= 0; i--)
				if (elements[i] == null)
					return i;
		} else {
			for (int i = index; i >= 0; i--)
				if (elem.equals(elements[i]))
					return i;
		}
		return -1;
	}

	public Object peek() {
		int len = size();

		if (len == 0)
			throw new EmptyStackException();
		return elementAt(len - 1);
	}

	public Object pop() {
		Object obj;
		int len = size();

		// peek throws EmptyStackException on an empty stack before anything is removed.
		obj = peek();
		removeElementAt(len - 1);

		return obj;
	}

	public Object push(Object item) {
		addElement(item);
		return item;
	}

	public void removeAllElements() {

		for (int i = 0; i < elementCount; i++) {
			elements[i] = null;
		}

		elementCount = 0;
	}

	public void removeElementAt(int descriptorIndex) {
		if (descriptorIndex >= elementCount)
			throw new ArrayIndexOutOfBoundsException(descriptorIndex + " >= "
					+ elementCount);
		else if (descriptorIndex < 0)
			throw new ArrayIndexOutOfBoundsException(descriptorIndex);
		// j counts the elements after the removed one; with 5 elements, removing index 1 gives j =
		// 3 and shifts indices 2 to 4 down.
		int j = elementCount - descriptorIndex - 1;
		if (j > 0) {
			System.arraycopy(elements, descriptorIndex + 1, elements,
					descriptorIndex, j);
		}
		elementCount--;
		// Clearing the vacated slot drops the stack's reference to the moved element.
		elements[elementCount] = null;
	}

	public int size() {
		return elementCount;
	}
}
