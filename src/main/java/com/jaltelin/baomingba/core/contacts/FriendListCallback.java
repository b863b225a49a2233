/*
 * Handles the friend list reply for the friend picker. On success it fills the picker's adapter,
 * then refreshes the side bar letters and the selection display. On failure, as on an empty list,
 * it shows the picker's empty view as a list header. Both paths mark the picker as loaded.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.startup.FriendsResponse;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Friends for the picker: fills the list and the side bar, or shows the empty view.
 */
class FriendListCallback extends ApiSubscriber<FriendsResponse> {
    final FriendPickerActivity activity;
    final StickyListHeadersListView listView;
    final IndexerView indexer;

    FriendListCallback(FriendPickerActivity activity, StickyListHeadersListView listView, IndexerView indexer) {
        this.activity = activity;
        this.listView = listView;
        this.indexer = indexer;
    }

    @Override
    public void onSuccess(FriendsResponse response) {
        activity.hasLoaded = true;
        List<ContactFriendModel> friends = response.getFriends();
        if (friends == null || friends.isEmpty()) {
            listView.addHeaderView(activity.emptyView);
            // An empty list is still passed to the adapter, so the side bar and selection refresh
            // work on zero items.
            friends = new ArrayList<>();
        }
        activity.adapter.setItems(friends);
        // The side bar reads its letters from the adapter, so this call must come after setItems.
        indexer.refresh();
        activity.refreshSelected();
    }

    @Override
    public void onFail(NetworkResponse response) {
        activity.hasLoaded = true;
        listView.addHeaderView(activity.emptyView);
    }
}
