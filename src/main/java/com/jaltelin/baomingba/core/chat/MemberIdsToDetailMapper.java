/*
 * FlatMap step of the initial member load. It turns the first page of members into a single
 * member-details request, built with the presenter's ids JSON, and splices that request's response
 * into the chain for GroupDetailMapper to convert.
 */
package com.jaltelin.baomingba.core.chat;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.chat.GroupDetailResponse;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class MemberIdsToDetailMapper implements Func1<List<ChatGroupMemberModel>, Observable<GroupDetailResponse>> {

    final ChatMembersPresenter presenter;

    MemberIdsToDetailMapper(ChatMembersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<GroupDetailResponse> call(List<ChatGroupMemberModel> chatGroupMemberModels) {
        return fetchGroupDetail(chatGroupMemberModels);
    }

    public Observable<GroupDetailResponse> fetchGroupDetail(List<ChatGroupMemberModel> members) {
        JSONObject request = presenter.buildIdsRequest(members);
        return HttpClient.getService().fetchChatGroupUsers(request);
    }
}
