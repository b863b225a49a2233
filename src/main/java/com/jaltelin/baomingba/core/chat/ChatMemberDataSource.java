/*
 * Declares the member store the chat screens use: member lookups by group or user, saving friend
 * and contact details, and a listener to notify when loading state changes.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.model.FriendUserModel;

import java.util.List;

public interface ChatMemberDataSource {
  public List<ChatGroupMemberModel> getMembersByGroupId(String chatId);

  void attachView(LoadStateListener view);

  void saveFriend(FriendUserModel friendUserModel);

  void saveContacts(List<ContactFriendModel> contactsToSync);

  ChatGroupMemberModel getMemberByUserId(String userId);
}
