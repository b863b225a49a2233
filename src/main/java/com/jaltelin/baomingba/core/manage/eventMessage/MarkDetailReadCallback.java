/*
 * Network subscriber that keeps the fragment and the event item given at construction. When the
 * read mark succeeds it writes zero into the item's unread detail count; a failure is ignored and
 * the item keeps its count.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of marking an invited event's detail messages read: on success the item's unread detail
 * count is cleared.
 */
class MarkDetailReadCallback extends ApiSubscriber<EmptyResponse> {
    final InvitedEventActivity.InvitedEventFragment fragment;
    final EventItem item;

    MarkDetailReadCallback(InvitedEventActivity.InvitedEventFragment fragment, EventItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        // Only the item object changes; nothing here redraws the list, so the new count shows the
        // next time the row is bound.
        item.setUrDetailMsgCount(0);
    }

    /**
     * A failure shows nothing and leaves the item's count unchanged.
     */
    @Override
    public void onFail(NetworkResponse nr) {
    }
}
