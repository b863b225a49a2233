/*
 * Handles the mark-read response for one item: on success it zeroes that item's unread detail
 * count and tells the view the item changed.
 */
package com.jaltelin.baomingba.core.manage.invited;

import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class MarkReadSubscriber extends ApiSubscriber {

    final InvitedEventPresenter presenter;
    final InvitedEventItem item;

    MarkReadSubscriber(InvitedEventPresenter presenter, InvitedEventItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onSuccess(Object data) {
        onMarkRead((EmptyResponse) data);
    }

    public void onMarkRead(EmptyResponse result) {
        // The fragment's onEventUpdated only calls notifyDataSetChanged, so the indicator changes
        // because getView reads this count again.
        item.setUrDetailMsgCount(0);
        if (presenter.isViewActive()) {
            presenter.getActiveView().onEventUpdated(item);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        // failures are ignored
    }
}
