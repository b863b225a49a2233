/*
 * Feeds the phone contacts side bar from the activity's adapter sections and scrolls contactList
 * to the chosen section.
 */
package com.jaltelin.baomingba.core.contacts;

/**
 * Side bar of the phone contacts: its letters are the contacts' sections, and a letter scrolls the
 * list to its first contact.
 */
class IndexSelectListener implements SideSelectorCallback {
    final PhoneContactsActivity activity;

    IndexSelectListener(PhoneContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object[] getItems() {
        // Returns no entries until the activity has an adapter.
        return activity.adapter == null ? new Object[0] : activity.adapter.getSections();
    }

    @Override
    public void onItemSelected(Object section) {
        // The entry must be a StickyListAdapter.SectionItem, whose position is the list index of
        // the section's first row.
        activity.contactList.setSelection(((StickyListAdapter.SectionItem) section).position);
    }
}
