/*
 * Connects the side selector to the picker. The sections come from the activity's adapter, and
 * picking one scrolls the list to the position stored in that section.
 */
package com.jaltelin.baomingba.core.contacts.friendPicker;

import com.jaltelin.baomingba.core.contacts.SideSelectorCallback;
import com.jaltelin.baomingba.core.contacts.StickyListAdapter;

class FriendPickerSectionIndexer implements SideSelectorCallback {
    final FriendPickerActivity activity;

    FriendPickerSectionIndexer(FriendPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object[] getItems() {
        return activity.adapter.getSections();
    }

    @Override
    public void onItemSelected(Object section) {
        // Sections must be StickyListAdapter.SectionItem; any other object throws
        // ClassCastException.
        StickyListAdapter.SectionItem realSection = (StickyListAdapter.SectionItem) section;
        activity.listView.setSelection(realSection.position);
    }
}
