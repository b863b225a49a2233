/*
 * Keeps chat group membership in the local ActiveAndroid database as three tables: groups,
 * group-to-user relationship rows, and per-user member profiles. saveGroupMembers syncs a group's
 * id list, stamping every current relationship row with one shared update time and, for groups
 * already stored, deleting rows whose stamp differs. Readers join profiles to relationships on
 * userId. Missing profiles are created bare and their details fetched through requestMemberInfo,
 * whose GroupDetailCallback fills them in and notifies the view set by attachView.
 */
package com.jaltelin.baomingba.core.chat;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.model.ChatGroupModel;
import com.jaltelin.baomingba.model.ChatGroupRelationshipModel;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.model.FriendUserModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatMemberRepository implements ChatMemberDataSource {
  /**
   * Set by attachView; fetchMissingAvatars calls it directly when nothing needs fetching, so it
   * must be attached before that path, while GroupDetailCallback checks it for null.
   */
  LoadStateListener view;

  @Override
  public void attachView(LoadStateListener view) {
    this.view = view;
  }

  public void saveGroupMembers(List<String> groupMembers, String groupId) {
    // One timestamp for the whole sync; the final delete treats any relationship row of the group
    // not carrying this exact value as a removed member.
    long updateTime = new Date().getTime();
    List<ChatGroupModel> oldGroups = new Select().from(ChatGroupModel.class).where("groupId = ?", groupId).execute();
    // 第一次请求保存群成员到数据库
    if(oldGroups.size() == 0){
      // No stored group: the group row is created and every id is treated as a new relationship.
      List<ChatGroupRelationshipModel> newMembers = new ArrayList<>();
      ChatGroupModel newChatGroup = new ChatGroupModel();
      newChatGroup.setGroupId(groupId);
      newChatGroup.save();
      // Duplicate ids in groupMembers each produce their own relationship row.
      for (String userId:groupMembers) {
        ChatGroupRelationshipModel groupRelationshipModel = new ChatGroupRelationshipModel();
        groupRelationshipModel.setGroupId(groupId);
        groupRelationshipModel.setUserId(userId);
        groupRelationshipModel.setUpdateTime(updateTime);
        newMembers.add(groupRelationshipModel);
      }
      // The inserts and the profile placeholders commit together; endTransaction in the finally
      // block rolls everything back if a save throws before setTransactionSuccessful.
      ActiveAndroid.beginTransaction();
      try {
        for (ChatGroupRelationshipModel member: newMembers) {
          member.save();
          // A profile is shared across groups, so one is only created when no row exists for this
          // user, and an existing profile keeps its details.
          ChatGroupMemberModel newMember = new Select().from(ChatGroupMemberModel.class).where("userId =? ", member.getUserId()).executeSingle();
          if(newMember == null){
            newMember = new ChatGroupMemberModel();
            newMember.setUserId(member.getUserId());
            newMember.setUpdateTime(updateTime);
            newMember.save();
          }
        }
        ActiveAndroid.setTransactionSuccessful();
      } finally {
        ActiveAndroid.endTransaction();
      }
    // 保存新加入的群成员和删除被踢的群成员
    }else {
      List<ChatGroupRelationshipModel> newMembers = new ArrayList<>();
      for (String userId:groupMembers) {
        // Known relationships get the new stamp at once and are saved outside the transaction;
        // unknown ones are collected and inserted below.
        ChatGroupRelationshipModel oldMember = new Select().from(ChatGroupRelationshipModel.class).where("groupId =? AND userId =? ", groupId, userId).executeSingle();
        if(oldMember == null){
          ChatGroupRelationshipModel groupRelationshipModel = new ChatGroupRelationshipModel();
          groupRelationshipModel.setGroupId(groupId);
          groupRelationshipModel.setUserId(userId);
          groupRelationshipModel.setUpdateTime(updateTime);
          newMembers.add(groupRelationshipModel);
        }else{
          oldMember.setUpdateTime(updateTime);
          oldMember.save();
          ChatGroupMemberModel newMember = new Select().from(ChatGroupMemberModel.class).where("userId =? ", oldMember.getUserId()).executeSingle();
          if(newMember == null){
            newMember = new ChatGroupMemberModel();
            newMember.setUserId(oldMember.getUserId());
            newMember.setUpdateTime(updateTime);
            newMember.save();
          }
        }
      }
      ActiveAndroid.beginTransaction();
      try {
        for (ChatGroupRelationshipModel member: newMembers) {
          member.save();
          ChatGroupMemberModel newMember = new Select().from(ChatGroupMemberModel.class).where("userId =? ", member.getUserId()).executeSingle();
          if(newMember == null){
            newMember = new ChatGroupMemberModel();
            newMember.setUserId(member.getUserId());
            newMember.setUpdateTime(updateTime);
            newMember.save();
          }
        }
        ActiveAndroid.setTransactionSuccessful();
      } finally {
        ActiveAndroid.endTransaction();
      }
      // Removes relationships still holding an older stamp, meaning users absent from
      // groupMembers; stored {a,b,c} with list {a,c} stamps a and c, so only b's row goes, and an
      // empty list removes them all. Profiles are kept.
      new Delete().from(ChatGroupRelationshipModel.class).where("groupId = ? AND updateTime != ?", groupId, updateTime).execute();
    }
  }

  /**
   * Same join as getMembersByGroupId but capped at count rows with no ordering, so which members
   * come back is up to the database.
   */
  public List<ChatGroupMemberModel> getGroupMembersLimited(String groupId, int count) {
    return new Select().from(ChatGroupMemberModel.class)
        .join(ChatGroupRelationshipModel.class).on("ChatGroupMemberModel.userId =  ChatGroupRelationshipModel.userId")
        .where("groupId = ? ", groupId).limit(count).execute();
  }

  @Override
  public List<ChatGroupMemberModel> getMembersByGroupId(String groupId) {
    return new Select().from(ChatGroupMemberModel.class)
        .join(ChatGroupRelationshipModel.class).on("ChatGroupMemberModel.userId =  ChatGroupRelationshipModel.userId")
        .where("groupId = ? ", groupId).execute();
  }



  @Override
  public ChatGroupMemberModel getMemberByUserId(String userId) {
    // Returns the stored profile, or saves a bare one holding only the userId and starts a server
    // fetch for it; the caller gets the bare profile and its details arrive later through
    // GroupDetailCallback.
    ChatGroupMemberModel member = new Select().from(ChatGroupMemberModel.class)
        .where("userId = ?", userId).executeSingle();
    if(member == null){

      member = new ChatGroupMemberModel();
      member.setUserId(userId);
      member.save();

      ArrayList<ChatGroupMemberModel> suppList = new ArrayList<>();
      suppList.add(member);
      fetchMissingAvatars(suppList);
    }
    return member;
  }

  @Override
  public void saveContacts(List<ContactFriendModel> contacts){
    // All contacts share one timestamp and are stored with relationship value 2.
    long updateTime = new Date().getTime();
    for (ContactFriendModel contacter: contacts) {
      saveMember(contacter.getUserId(), contacter.getAvatar(), contacter.getUsername(),
          2, contacter.getRemark(), updateTime);
    }
  }

  public void saveMember(String userId, String bmbAvatar, String bmbNickname, int bmbRelationship, String bmbRemarkName, long updateTime) {
    // A non-positive time such as 0 is replaced by now; missing profiles are created, and every
    // detail field is overwritten with the given values.
    if(updateTime <= 0){
      updateTime = new Date().getTime();
    }
    ChatGroupMemberModel newMember = new Select().from(ChatGroupMemberModel.class).where("userId =? ", userId).executeSingle();
    if(newMember == null){
      newMember = new ChatGroupMemberModel();
      newMember.setUserId(userId);
    }
    newMember.setUpdateTime(updateTime);
    newMember.setBmbAvatar(bmbAvatar);
    newMember.setBmbNickname(bmbNickname);
    newMember.setBmbRelationship(bmbRelationship);
    newMember.setBmbRemarkName(bmbRemarkName);
    newMember.save();
  }

  @Override
  public void saveFriend(FriendUserModel friend){
    long updateTime = new Date().getTime();
    // Unlike saveMember, this only updates a profile already stored; an unknown user is ignored.
    ChatGroupMemberModel newMember = new Select().from(ChatGroupMemberModel.class).where("userId =? ", friend.getUserId()).executeSingle();
    if(newMember != null) {
      newMember.setUpdateTime(updateTime);
      newMember.setBmbAvatar(friend.getHeadPhoto());
      newMember.setBmbNickname(friend.getUsername());
      newMember.setBmbRelationship(friend.getRelationshipStatus());
      newMember.setBmbRemarkName(friend.getRemark());
      newMember.save();
    }
  }


  /**
   * Gathers the ids of profiles whose avatar is null and requests them in one batch; when none are
   * missing the view is told at once, so it is refreshed either immediately or after the callback.
   */
  public void fetchMissingAvatars(List<ChatGroupMemberModel> members){
    List<String> userIds = new ArrayList<>();
    for (int i = 0; i < members.size(); i ++) {
      ChatGroupMemberModel member = members.get(i);
      if(member.getBmbAvatar() == null){
        userIds.add(member.getUserId());
      }
    }
    if(userIds.size() > 0){
      requestMemberInfo(userIds);
    }else{
      view.refreshLoadState();
    }
  }

  private void requestMemberInfo(List<String> ids) {
    // The ids go to the server under "ids"; the request runs on the io scheduler and
    // GroupDetailCallback receives the result on the Android main thread.
    JSONObject json = new JSONObject();
    json.put("ids", ids);

    HttpClient.getService().fetchChatGroupUsers(json)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new GroupDetailCallback(this));
  }
}
