/*
 * Map step of the initial member load. It converts the member-details response into member models
 * by delegating to the presenter's convertResponse, which updates and saves each member and
 * returns them in reversed order.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.network.response.chat.GroupDetailResponse;

import java.util.List;

import rx.functions.Func1;

class GroupDetailMapper implements Func1<GroupDetailResponse, List<ChatGroupMemberModel>> {

    final ChatMembersPresenter presenter;

    GroupDetailMapper(ChatMembersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<ChatGroupMemberModel> call(GroupDetailResponse groupDetailResponse) {
        return toMembers(groupDetailResponse);
    }

    public List<ChatGroupMemberModel> toMembers(GroupDetailResponse response) {
        return presenter.convertResponse(response);
    }
}
