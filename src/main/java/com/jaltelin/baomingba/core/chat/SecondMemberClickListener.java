/*
 * Click handler for a grid row's second avatar. It hands the member captured at bind time to the
 * adapter, which forwards that member's user id.
 */
package com.jaltelin.baomingba.core.chat;

import android.view.View;

import com.jaltelin.baomingba.model.ChatGroupMemberModel;

class SecondMemberClickListener implements View.OnClickListener {

    final MemberGridAdapter adapter;
    final ChatGroupMemberModel member;

    SecondMemberClickListener(MemberGridAdapter adapter, ChatGroupMemberModel member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        adapter.onMemberClick(member);
    }
}
