package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.model.ContactFriendModel;

import java.util.List;

import rx.functions.Action1;

/**
 * Main-thread success handler for saveFriends: it posts the synced friends with the manager's
 * current inviters as a ContactsLoadedEvent, then clears inviters so each list is posted once.
 */
class ContactsSyncedAction implements Action1<List<ContactFriendModel>>{

    final ContactManager owner;

    ContactsSyncedAction(ContactManager owner){
        this.owner = owner;
    }

    @Override
    public void call(List<ContactFriendModel> models) {
        handleFriends(models);
    }

    public void handleFriends(List<ContactFriendModel> models){
        de.greenrobot.event.EventBus.getDefault().post(new ContactsLoadedEvent(models, owner.inviters));
        owner.inviters = null;
    }
}
