/*
 * LinkedList that keeps its elements ordered by a comparator, or by natural order when none is
 * given, by inserting each new item at a binary-searched position.
 */
package com.jaltelin.baomingba.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public class SortedList<T> extends LinkedList<T>{
	private final static long serialVersionUID = 1L;

	private Comparator<? super T> comparator = null;
	
	public SortedList() {
		super();
	}

	public SortedList(Comparator<? super T> comparator) {
		super();
		this.comparator = comparator;
	}
	
	@Override
	/**
	 * a more efficient algorithm to insert new item (actually using binary search to find the location)
	 */
	public boolean add(T object) {
		// A missing item gives -(insertion point)-1, so -3 becomes index 2; a duplicate returns
		// the index of an equal element, and the new item goes before it.
		int index = Collections.binarySearch(this, object, comparator);
		if (index <= -1) {
			index = -index - 1;
		}
		super.add(index, object);
		
		return true;
	}
	
	@Override
	public boolean addAll(Collection<? extends T> collection) {
		int len = collection.size();
		// More than four items are appended and the whole list re-sorted; four or fewer are
		// inserted one at a time.
		if (len > 4) {
			boolean ret = super.addAll(collection);
			Collections.sort(this, comparator);
			return ret;
		} else {
			boolean ret = false;
			for (T object : collection) {
				ret |= add(object);
			}
			return ret;
		}
	}
}
