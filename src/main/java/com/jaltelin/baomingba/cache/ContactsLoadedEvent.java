/*
 * Event reporting the outcome of a contacts load. The one-argument constructor carries only a
 * success flag, while the two-list constructor always marks success and carries the friends and
 * inviters lists.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.model.ContactInviterModel;

import java.util.List;

public class ContactsLoadedEvent {

    boolean success;

    String message;

    List<ContactFriendModel> friends;

    List<ContactInviterModel> inviters;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ContactFriendModel> getFriends() {
        return friends;
    }

    public ContactsLoadedEvent(boolean success) {
        this.success = success;
    }

    public ContactsLoadedEvent(List<ContactFriendModel> friends, List<ContactInviterModel> inviters) {
        this.success = true;
        this.friends = friends;
        this.inviters = inviters;
    }
}
