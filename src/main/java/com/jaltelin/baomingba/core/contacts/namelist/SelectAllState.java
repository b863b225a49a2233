/*
 * Holds a select-all flag for an event list fragment; the flag starts false and only its getter is
 * defined here.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

class SelectAllState {
    final EventPickerActivity.EventListFragment fragment;
    boolean selected;

    SelectAllState(EventPickerActivity.EventListFragment fragment) {
        this.fragment = fragment;
    }

    public boolean isSelected() {
        return selected;
    }

}
