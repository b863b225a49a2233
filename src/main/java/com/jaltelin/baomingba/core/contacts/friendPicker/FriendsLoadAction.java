/*
 * Handles the friends list read by loadFriends and shows a non-empty list at once. If the list is
 * empty or a contacts sync is due for this phone, it asks the contact manager to refresh and
 * records the sync.
 */
package com.jaltelin.baomingba.core.contacts.friendPicker;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.utils.PhoneUtils;
import com.jaltelin.baomingba.data.session.UserPrefs;

import java.util.List;

import rx.functions.Action1;

class FriendsLoadAction implements Action1<List<ContactFriendModel>> {
    final FriendPickerPresenter presenter;

    FriendsLoadAction(FriendPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleFriends(List<ContactFriendModel> friends) {
        // An empty list is not shown, so the view keeps its spinner until another callback
        // arrives.
        if (presenter.isViewActive() && friends.size() > 0) {
            presenter.getActiveView().showFriends(friends);
        }

        final int phoneId = PhoneUtils.getPhoneId(BMBApplication.getInstance());

        // reload from the source when nothing is cached or a sync is due
        if (friends.size() == 0 || UserPrefs.getInstance().isContactsSyncDue(phoneId)) {
            presenter.friendSource.refreshFriends();
            UserPrefs.getInstance().markContactsSynced();
        }
    }

    @Override
    public void call(List<ContactFriendModel> contactFriendModels) {
        handleFriends(contactFriendModels);
    }
}
