package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain stand-in for the Easemob chat service (2.x API), written from this app's callers (core/chat/*).
 * Groups live in memory only. There is no chat server, so "from server" answers with the local
 * group, or fails when there is none.
 */
public class EMGroupManager {

    private static final EMGroupManager INSTANCE = new EMGroupManager();

    private final Map<String, EMGroup> groups = new ConcurrentHashMap<String, EMGroup>();

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    /** The local group, or null. */
    public EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public EMGroup getGroupFromServer(String groupId) throws EaseMobException {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new EaseMobException("group not found: " + groupId);
        }
        return group;
    }

    public void createOrUpdateLocalGroup(EMGroup group) {
        groups.put(group.getGroupId(), group);
    }

    /** Adds the current user to the group. */
    public void joinGroup(String groupId) throws EaseMobException {
        getGroupFromServer(groupId).addMember(EMChatManager.getInstance().getCurrentUser());
    }

    /** Takes the current user out of the group, which then no longer shows locally. */
    public void exitFromGroup(String groupId) throws EaseMobException {
        getGroupFromServer(groupId).removeMember(EMChatManager.getInstance().getCurrentUser());
        groups.remove(groupId);
    }
}
