/*
 * Links the friend picker's side bar to its list: the bar's entries are the adapter's sections,
 * and choosing one scrolls the list.
 */
package com.jaltelin.baomingba.core.contacts;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Side bar of the friend picker: its letters are the loaded friends' sections, and a letter
 * scrolls the list to its first friend.
 */
class FriendSideSelectorCallback implements SideSelectorCallback {
    final FriendPickerActivity activity;
    final StickyListHeadersListView listView;

    FriendSideSelectorCallback(FriendPickerActivity activity, StickyListHeadersListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public Object[] getItems() {
        // Before the adapter exists, the bar shows no entries.
        return activity.adapter == null ? new Object[0] : activity.adapter.getSections();
    }

    @Override
    public void onItemSelected(Object section) {
        // Each entry must be a StickyListAdapter.SectionItem; its position is the list index of
        // the section's first row.
        listView.setSelection(((StickyListAdapter.SectionItem) section).position);
    }
}
