/*
 * Reads every ContactFriendModel row from the local ActiveAndroid table, emits the list once, then
 * completes. A failed query is swallowed and the empty list made beforehand is emitted instead, so
 * the query itself never produces onError.
 */
package com.jaltelin.baomingba.cache;

import com.activeandroid.query.Select;
import com.jaltelin.baomingba.model.ContactFriendModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class LocalFriendsOnSubscribe implements Observable.OnSubscribe<List<ContactFriendModel>> {
    final ContactManager manager;

    LocalFriendsOnSubscribe(ContactManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Subscriber<? super List<ContactFriendModel>> subscriber) {
        loadLocalFriends(subscriber);
    }

    public void loadLocalFriends(Subscriber<? super List<ContactFriendModel>> subscriber) {
        // This empty list is the fallback the catch below relies on.
        List<ContactFriendModel> friendUsers = new ArrayList<>();
        try {
            friendUsers = new Select().from(ContactFriendModel.class).execute();
        } catch(Exception ex){
            //ignore
        }
        //本地的通讯录
        subscriber.onNext(friendUsers);
        subscriber.onCompleted();
    }

}
