/*
 * Replaces the adapter's members with a newly emitted list and redraws it. Unlike
 * GroupSettingsObserver, it leaves the title, the quit button and show-all as they are.
 * onCompleted and onError do nothing.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.model.ChatGroupMemberModel;

import java.util.List;

import rx.Observer;

class MemberListObserver implements Observer {
    final ChatGroupSettingsActivity activity;

    MemberListObserver(ChatGroupSettingsActivity activity) {
        this.activity = activity;
    }

    public void onNext(Object memberList) {
        refreshMembers((List) memberList);
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
    }

    public void refreshMembers(List<ChatGroupMemberModel> it) {
        this.activity.memberAdapter.setMembers(it);
        this.activity.memberAdapter.notifyDataSetChanged();
    }
}
