/*
 * Holds two lists, friend models and inviter models, plus a separate inviter count. The count is
 * its own int field, so nothing here keeps it equal to the size of the inviters list.
 */
package com.jaltelin.baomingba.network.response.startup;

import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.model.ContactInviterModel;

import java.util.List;

public class FriendsResponse {
    List<ContactFriendModel> friends;
    /**
     * Reads 0 when never set, even if inviters holds entries.
     */
    int inviterCount;
    List<ContactInviterModel> inviters;

    public void setFriends(List<ContactFriendModel> friends) {
        this.friends = friends;
    }

    public void setInviterCount(int inviterCount) {
        this.inviterCount = inviterCount;
    }

    public void setInviters(List<ContactInviterModel> inviters) {
        this.inviters = inviters;
    }

    public List<ContactFriendModel> getFriends() {
        return friends;
    }

    public int getInviterCount() {
        return inviterCount;
    }

    public List<ContactInviterModel> getInviters() {
        return inviters;
    }
}
