/*
 * flatMap step of the settings screen's server load. It turns the local member list into user ids
 * and returns the request for their profiles, and that response then goes to
 * SettingsGroupDetailMapper.
 */
package com.jaltelin.baomingba.core.chat;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.chat.GroupDetailResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * A raw Func1; call casts its input to a List of members.
 */
class SettingsMemberIdsToDetailMapper implements Func1 {
    final ChatGroupSettingsActivity activity;

    SettingsMemberIdsToDetailMapper(ChatGroupSettingsActivity activity) {
        this.activity = activity;
    }

    public Object call(Object o) {
        return fetchGroupDetail((List) o);
    }

    /**
     * Collects the user ids of the local members and requests all their details in one server call
     * under "ids".
     */
    public Observable<GroupDetailResponse> fetchGroupDetail(List<ChatGroupMemberModel> localMembers) {
        List<String> memberIds = new ArrayList();
        // One id per member, in list order and with duplicates kept; for example, members a, b and
        // c give ids [a, b, c].
        for (int i = 0; i < localMembers.size(); i++) {
            memberIds.add(localMembers.get(i).getUserId());
        }
        Observable<GroupDetailResponse> observable = null;
        // With an empty member list no request is made, and null is returned instead of an
        // observable.
        if (memberIds.size() > 0) {
            JSONObject params = new JSONObject();
            // fastjson writes the list as a JSON array under the key ids.
            params.put("ids", memberIds);
            observable = HttpClient.getService().fetchChatGroupUsers(params);
        }
        return observable;
    }
}
