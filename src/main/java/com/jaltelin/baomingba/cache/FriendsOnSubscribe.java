/*
 * Runs on subscription and folds a FriendsResponse into the shared ContactManager. It stores the
 * pending inviter count and inviters, has the manager load and then merge the friend list, saves
 * the friends as chat contacts, and finally emits that list once before completing.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.core.chat.ChatMemberRepository;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.network.response.startup.FriendsResponse;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class FriendsOnSubscribe implements Observable.OnSubscribe<List<ContactFriendModel>> {
    final ContactManager manager;

    final FriendsResponse response;

    FriendsOnSubscribe(ContactManager manager, FriendsResponse response) {
        this.manager = manager;
        this.response = response;
    }

    @Override
    public void call(Subscriber<? super List<ContactFriendModel>> subscriber) {
        loadFriends(subscriber);
    }

    public void loadFriends(Subscriber<? super List<ContactFriendModel>> subscriber) {
        final List<ContactFriendModel> friends = response.getFriends();
        manager.pendingCount = response.getInviterCount();
        // Inviters are replaced and reversed only when the count is positive. With a count of
        // zero, the manager keeps whatever inviters list it already had.
        if (manager.pendingCount > 0) {
            manager.inviters = response.getInviters();
            Collections.reverse(manager.inviters);
        }

        // The manager's loadFriends is called before mergeFriends receives the response's friends.
        manager.loadFriends();
        manager.mergeFriends(friends);
        new ChatMemberRepository().saveContacts(friends);
        subscriber.onNext(friends);
        subscriber.onCompleted();
    }
}
