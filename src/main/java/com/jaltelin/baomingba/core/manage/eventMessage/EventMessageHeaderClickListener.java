/*
 * Toggles a message section when its sticky header is tapped, passing the header id, which the
 * adapter's getHeaderId sets to the section number 0 to 2, to the activity's adapter.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import android.view.View;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

class EventMessageHeaderClickListener implements StickyListHeadersListView.OnHeaderClickListener {
    final EventMessageActivity activity;

    EventMessageHeaderClickListener(EventMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
        activity.adapter.toggleExpand((int) headerId);
    }
}
