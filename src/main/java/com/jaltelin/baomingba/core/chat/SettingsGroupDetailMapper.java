/*
 * Final map step of the settings screen's server load. It writes the returned profiles onto the
 * stored member records, saves each one and returns what the repository then holds for the group.
 * The screen therefore shows stored data refreshed from the server, not the raw response.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.model.FriendUserModel;
import com.jaltelin.baomingba.network.response.chat.GroupDetailResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Func1;

/**
 * A raw Func1, so call casts its input to GroupDetailResponse; any other upstream type fails there
 * with a ClassCastException.
 */
class SettingsGroupDetailMapper implements Func1 {
    final ChatGroupSettingsActivity activity;
    final ChatMemberRepository memberHelper;

    SettingsGroupDetailMapper(ChatGroupSettingsActivity activity, ChatMemberRepository memberHelper) {
        this.activity = activity;
        this.memberHelper = memberHelper;
    }

    public Object call(Object o) {
        return buildMembers((GroupDetailResponse) o);
    }

    /**
     * Copies server profile fields onto each stored member and saves it. The result is then read
     * again from the repository, capped at 16 members of the group.
     */
    public List<ChatGroupMemberModel> buildMembers(GroupDetailResponse response) {
        // One timestamp for the whole batch, so every member updated in this call gets the same
        // update time.
        long createTime = new Date().getTime();
        List<FriendUserModel> userBasicInfos = response.getUserBasicInfos();
        List<ChatGroupMemberModel> members = new ArrayList();
        for (FriendUserModel model : userBasicInfos) {
            String userId = model.getUserId();
            ChatGroupMemberModel userBasic = this.memberHelper.getMemberByUserId(userId);
            userBasic.setUpdateTime(createTime);
            userBasic.setBmbAvatar(model.getHeadPhoto());
            userBasic.setBmbNickname(model.getUsername());
            userBasic.setBmbRemarkName(model.getRemark());
            userBasic.setBmbRelationship(model.getRelationshipStatus());
            members.add(userBasic);
            // Each record is saved inside the loop, before the final read, so that read sees every
            // updated field.
            userBasic.save();
        }
        // The result comes from storage and is capped at 16, whatever the response held; for
        // example, a group of 30 gives 16 members.
        return this.memberHelper.getGroupMembersLimited(this.activity.groupId, 16);
    }
}
