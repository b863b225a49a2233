package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Easemob chat service (2.x API), written from this app's callers (core/chat/*).
 * A chat group: its owner and member user names.
 */
public class EMGroup {

    private final String groupId;
    private final String owner;
    private final List<String> members;

    public EMGroup(String groupId, String owner, List<String> members) {
        this.groupId = groupId;
        this.owner = owner;
        this.members = new ArrayList<String>(members);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOwner() {
        return owner;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<String>(members);
    }

    public synchronized int getAffiliationsCount() {
        return members.size();
    }

    synchronized void addMember(String user) {
        if (!members.contains(user)) {
            members.add(user);
        }
    }

    synchronized void removeMember(String user) {
        members.remove(user);
    }
}
