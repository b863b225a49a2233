/*
 * Orders items by the section character from StickyListAdapter.getSectionChar, placing '#' after
 * every other character. Items in the same section compare equal.
 */
package com.jaltelin.baomingba.core.contacts;

import java.util.Comparator;

class PinyinComparator implements Comparator {

    final StickyListAdapter adapter;

    PinyinComparator(StickyListAdapter adapter) {
        this.adapter = adapter;
    }

    public int compare(Object o1, Object o2) {
        return comparePinyin((HasNamePinyin) o1, (HasNamePinyin) o2);
    }

    public int comparePinyin(HasNamePinyin o1, HasNamePinyin o2) {
        char v1 = adapter.getSectionChar(o1);
        char v2 = adapter.getSectionChar(o2);
        // Otherwise the result is the character difference, so 'A' against 'C' gives -2.
        return (v1 == v2 ? 0 : (v1 == '#' ? 1 : (v2 == '#' ? -1 : v1 - v2)));
    }

}
