/*
 * Finds the chat group for the activity, first in the SDK's local group list and then on the
 * server, and joins it when the logged-in user id is not among its members. Once a group is found
 * it posts GroupReadyTask to the UI thread and sets isOrganizer when the current chat user owns
 * the group. If no group is found, nothing further happens.
 */
package com.jaltelin.baomingba.core.chat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.jaltelin.baomingba.cache.AccountManager;

class GroupLoaderTask implements Runnable {
  final ChatGroupActivity activity;

  GroupLoaderTask(ChatGroupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.group = EMGroupManager.getInstance().getGroup(activity.groupId);
    if (activity.group == null) {
      try {
        // A server error is printed and leaves group null, which skips everything below.
        activity.group = EMGroupManager.getInstance().getGroupFromServer(activity.groupId);
      } catch (EaseMobException e) {
        e.printStackTrace();
      }
    }

    if (activity.group != null) {
      if(!activity.group.getMembers().contains(AccountManager.getInstance().getAccountInfo().getUserId())) {
        try {
          EMGroupManager.getInstance().joinGroup(activity.groupId);
        } catch (EaseMobException e) {
          e.printStackTrace();
        }
      }
      activity.runOnUiThread(new GroupReadyTask(this));
      // This is assigned after GroupReadyTask is posted, so that task may run before isOrganizer
      // is set.
      activity.isOrganizer = EMChatManager.getInstance().getCurrentUser().equals(activity.group.getOwner());
    }
  }
}
