/*
 * Opens the full member list for the settings activity's group, passing its id and member count
 * under the extra keys ChatGroupSettingsShowAllActivity reads in onCreate.
 */
package com.jaltelin.baomingba.core.chat;

import android.content.Intent;
import android.view.View;

class ShowAllMembersClickListener implements View.OnClickListener {
  final ChatGroupSettingsActivity activity;

  ShowAllMembersClickListener(ChatGroupSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    Intent intent = new Intent().setClass(activity, ChatGroupSettingsShowAllActivity.class);
    intent.putExtra("INTENT_GROUP_ID", activity.groupId);
    intent.putExtra("INTENT_GROUP_COUNT", activity.memberCount);
    activity.startActivity(intent);
  }
}
