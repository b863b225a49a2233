/*
 * Connects the side index selector to the member list: it supplies the adapter's sections as index
 * items and scrolls the list to a chosen section.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.SideSelectorCallback;
import com.jaltelin.baomingba.core.contacts.StickyListAdapter;

class SectionSelectListener implements SideSelectorCallback {
    final NameListShowAllActivity activity;

    SectionSelectListener(NameListShowAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object[] getItems() {
        return activity.adapter.getSections();
    }

    @Override
    public void onItemSelected(Object item) {
        StickyListAdapter.SectionItem sectionItem = (StickyListAdapter.SectionItem) item;
        // The section's position is also stored in the activity's extraCount before the list jumps
        // there.
        activity.extraCount = sectionItem.position;
        activity.mMemberList.setSelection(sectionItem.position);
    }
}
