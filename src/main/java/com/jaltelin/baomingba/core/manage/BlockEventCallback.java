/*
 * Reacts to the result of a block request for one event item. On success it marks the item
 * blocked, saves it through the activity's presenter and sets the activity's isBlocked flag.
 * onFail does nothing, so a failed request leaves the item and the flag unchanged.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class BlockEventCallback extends ApiSubscriber {

    final EventManageActivity activity;
    final EventItem item;

    BlockEventCallback(EventManageActivity activity, EventItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onFail(NetworkResponse error) {
    }

    @Override
    public void onSuccess(Object response) {
        onBlockSuccess((EmptyResponse) response);
    }

    public void onBlockSuccess(EmptyResponse response) {
        item.setBlock(true);
        activity.presenter.saveEventItem(item);
        activity.isBlocked = true;
    }
}
