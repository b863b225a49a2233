/*
 * Updates the group settings screen when the limited member list arrives. It sets the quit button,
 * the show-all control, the title's member count and the adapter. It depends on hasMore and
 * memberCount already being set on the activity, which GroupToMembersMapper does before it returns
 * the list.
 */
package com.jaltelin.baomingba.core.chat;

import android.view.View;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ChatGroupMemberModel;

import java.util.List;

import rx.Observer;

class GroupSettingsObserver implements Observer {
    final ChatGroupSettingsActivity activity;

    GroupSettingsObserver(ChatGroupSettingsActivity activity) {
        this.activity = activity;
    }

    public void onNext(Object memberList) {
        showMembers((List) memberList);
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
    }

    public void showMembers(List<ChatGroupMemberModel> memberList) {
        // hasMore is true only for the group owner, so the owner's quit/remove button is disabled
        // and hidden.
        if (this.activity.hasMore) {
            this.activity.mQuitRemove.setEnabled(false);
            this.activity.mQuitRemove.setVisibility(View.GONE);
        } else {
            this.activity.mQuitRemove.setEnabled(true);
        }
        // 16 is the same limit used when members are read back, so show-all appears only when the
        // group has more affiliations than the list can hold. Nothing here hides it again.
        if (this.activity.memberCount > 16) {
            this.activity.mShowAll.setVisibility(View.VISIBLE);
        }
        this.activity.setTitle(String.format(this.activity.getString(R.string.settings_title), new Object[]{Integer.valueOf(this.activity.memberCount)}));
        this.activity.memberAdapter.setMembers(memberList);
        this.activity.memberAdapter.notifyDataSetChanged();
    }
}
