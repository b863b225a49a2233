/*
 * Network subscriber for the friends request. A successful result is cast to FriendsResponse and
 * handed to ContactManager.saveFriends, and a failure posts a ContactsLoadedEvent with success
 * false on EventBus.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.startup.FriendsResponse;

import de.greenrobot.event.EventBus;

class FriendsCallback extends ApiSubscriber {
    final ContactManager manager;


    FriendsCallback(ContactManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the request was typed to return a FriendsResponse. Any other result
        // type throws ClassCastException here.
        onFriendsLoaded((FriendsResponse) result);
    }

    public void onFriendsLoaded(FriendsResponse response) {
        manager.saveFriends(response);
    }

    @Override
    public void onFail(NetworkResponse failureResponse) {
        EventBus.getDefault().post(new ContactsLoadedEvent(false));
    }
}
