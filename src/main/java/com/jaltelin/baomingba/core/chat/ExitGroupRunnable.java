/*
 * Leaves a chat group through the EMGroupManager singleton, outside the UI thread. It then posts
 * either the success runnable or the error runnable to the activity's UI thread. Each result
 * runnable receives this task, which gives it the activity and the group id.
 */
package com.jaltelin.baomingba.core.chat;

import com.easemob.chat.EMGroupManager;

class ExitGroupRunnable implements Runnable {
    final ChatGroupSettingsActivity activity;
    final String groupId;

    ExitGroupRunnable(ChatGroupSettingsActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    public void run() {
        try {
            EMGroupManager.getInstance().exitFromGroup(this.activity.groupId);
            this.activity.runOnUiThread(new ExitGroupSuccessRunnable(this));
        } catch (Exception e) {
            this.activity.runOnUiThread(new ExitGroupErrorRunnable(this, e));
        }
    }
}
