/*
 * Converts a loaded EMGroup into at most 16 member models. Along the way it records the member
 * names, the owner flag and the affiliation count on the activity, which GroupSettingsObserver
 * reads later. It saves every name through the repository, then reads back a limited list.
 */
package com.jaltelin.baomingba.core.chat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.jaltelin.baomingba.model.ChatGroupMemberModel;

import java.util.List;

import rx.functions.Func1;

class GroupToMembersMapper implements Func1 {
    final ChatGroupSettingsActivity activity;
    final ChatMemberRepository memberHelper;

    GroupToMembersMapper(ChatGroupSettingsActivity activity, ChatMemberRepository memberHelper) {
        this.activity = activity;
        this.memberHelper = memberHelper;
    }

    public Object call(Object o) {
        return convertGroup((EMGroup) o);
    }

    public List<ChatGroupMemberModel> convertGroup(EMGroup group) {
        this.activity.memberNames = group.getMembers();
        // True only when the logged-in user's name equals the group owner's. A null owner gives
        // false.
        this.activity.hasMore = EMChatManager.getInstance().getCurrentUser().equals(group.getOwner());
        this.activity.memberCount = group.getAffiliationsCount();
        this.memberHelper.saveGroupMembers(this.activity.memberNames, this.activity.groupId);
        return this.memberHelper.getGroupMembersLimited(this.activity.groupId, 16);
    }
}
