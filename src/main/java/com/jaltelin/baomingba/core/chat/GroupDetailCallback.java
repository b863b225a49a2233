/*
 * Handles the server reply to ChatMemberRepository's member-info request: each returned user's
 * profile is looked up or created, overwritten with the returned avatar, names and relationship
 * under one timestamp, and saved. Afterwards, on success or failure, the repository's view is told
 * to refresh its load state if one is attached.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.model.FriendUserModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.chat.GroupDetailResponse;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.Date;
import java.util.List;

class GroupDetailCallback extends ApiSubscriber {
  final ChatMemberRepository repository;

  GroupDetailCallback(ChatMemberRepository repository) {
    this.repository = repository;
  }

  @Override
  public void onSuccess(Object result) {
    GroupDetailResponse response = (GroupDetailResponse) result;
    handleGroupDetail(response);
  }

  public void handleGroupDetail(GroupDetailResponse response) {
    long updateTime = new Date().getTime();
    List<FriendUserModel> infos = response.getUserBasicInfos();
    for (int i = 0; i < infos.size(); i ++) {
      FriendUserModel info = infos.get(i);
      String id = info.getUserId();
      // getMemberByUserId creates a bare profile when none exists, which itself starts another
      // fetch for that user.
      ChatGroupMemberModel member = repository.getMemberByUserId(id);

      member.setUpdateTime(updateTime);
      member.setBmbAvatar(info.getHeadPhoto());
      member.setBmbNickname(info.getUsername());
      member.setBmbRemarkName(info.getRemark());
      member.setBmbRelationship(info.getRelationshipStatus());

      member.save();

    }
    if (repository.view != null) {
      repository.view.refreshLoadState();
    } else {
      DebugLog.logDebug("xxx", "OnSyncBMBChatUsersCompleted == null!!!");
    }
  }

  @Override
  public void onFail(NetworkResponse r) {

    if (repository.view != null) {
      repository.view.refreshLoadState();
    }
  }
}
