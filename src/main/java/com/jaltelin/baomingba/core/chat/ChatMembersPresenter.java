/*
 * Loads a chat group's members and pages them into the view. loadMembers builds an Rx chain with
 * four steps. MembersOnSubscribe reads members from the local source into the shared members list
 * and emits the first page. MemberIdsToDetailMapper requests details for those ids,
 * GroupDetailMapper turns the reply into updated models through convertResponse, and
 * MembersObserver shows them on the main thread. loadMore then requests later pages from the same
 * list, and refreshLoadState reopens paging. The helper classes read and write members,
 * totalCount, loadedCount and loadEnabled directly, so these fields are state shared by the whole
 * chain.
 */
package com.jaltelin.baomingba.core.chat;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.model.FriendUserModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.chat.GroupDetailResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatMembersPresenter extends BasePresenter<ChatMembersView> implements LoadStateListener {

    /**
     * Every member read from the local source; each page is a slice of this list taken by index.
     */
    ArrayList<ChatGroupMemberModel> members = new ArrayList<>();
    ChatMemberDataSource memberSource = new ChatMemberRepository();
    /**
     * totalCount is the size of members. loadedCount is how many members from the start have
     * already been shown or requested.
     */
    int totalCount;
    int loadedCount;
    /**
     * Returned by canLoadMore; false while a load runs or once nothing remains.
     */
    boolean loadEnabled;

    public ChatMembersPresenter(ChatMembersView view) {
        super(view);
        memberSource.attachView(this);
    }

    public void loadMembers(String groupId) {
        // Paging stays off until MembersObserver handles the initial result, whether it succeeds
        // or fails.
        loadEnabled = false;
        Observable<List<ChatGroupMemberModel>> source = Observable
                .create(new MembersOnSubscribe(this, groupId))
                .flatMap(new MemberIdsToDetailMapper(this))
                .map(new GroupDetailMapper(this));
        // The local read and the network request run on an io thread; results come back on the
        // main thread so the view can be touched.
        source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MembersObserver(this));
    }

    /**
     * Builds {"ids": [...]} with the user ids in list order; an empty list gives an empty array.
     */
    JSONObject buildIdsRequest(List<ChatGroupMemberModel> members) {
        List<String> ids = new ArrayList<>();
        for (ChatGroupMemberModel member : members) {
            ids.add(member.getUserId());
        }
        JSONObject request = new JSONObject();
        request.put("ids", ids);
        return request;
    }

    /**
     * Each returned user updates the matching stored member's avatar, names, relationship and
     * update time, which is stamped once for the whole batch, and then saves it. The finished list
     * is reversed before it is returned.
     */
    List<ChatGroupMemberModel> convertResponse(GroupDetailResponse response) {
        long now = new Date().getTime();
        List<FriendUserModel> userInfos = response.getUserBasicInfos();
        List<ChatGroupMemberModel> list = new ArrayList<>();
        for (FriendUserModel user : userInfos) {
            String userId = user.getUserId();
            ChatGroupMemberModel member = memberSource.getMemberByUserId(userId);
            member.setUpdateTime(now);
            member.setBmbAvatar(user.getHeadPhoto());
            member.setBmbNickname(user.getUsername());
            member.setBmbRemarkName(user.getRemark());
            member.setBmbRelationship(user.getRelationshipStatus());
            list.add(member);
            member.save();
        }

        Collections.reverse(list);
        return list;
    }

    public void loadMore() {
        final ArrayList<ChatGroupMemberModel> cachedMembers = new ArrayList<>();
        if (totalCount > loadedCount) {
            // Next page size, for example: with totalCount 60 and loadedCount 28 it takes 28 and
            // loadedCount becomes 56, then 4 and it becomes 60, and the call after that reaches
            // showNoMoreData.
            int loadCount = (totalCount >= loadedCount + MembersOnSubscribe.COUNT_PER_PAGE)
                    ? MembersOnSubscribe.COUNT_PER_PAGE
                    : (totalCount - loadedCount);
            cachedMembers.addAll(members.subList(loadedCount, loadedCount + loadCount));
            // Stays false until LoadMoreDetailCallback decides, so canLoadMore does not offer the
            // same page while this request runs.
            loadEnabled = false;
            loadedCount += loadCount;

            JSONObject request = buildIdsRequest(cachedMembers);
            HttpClient.getService().fetchChatGroupUsers(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadMoreDetailCallback(this, cachedMembers));
        } else {
            getActiveView().showNoMoreData();
        }
    }

    public boolean canLoadMore() {
        return loadEnabled;
    }

    @Override
    public void refreshLoadState() {
        // Paging reopens only while members remain; the view is refreshed only when it is showing.
        if (loadedCount < totalCount) {
            loadEnabled = true;
        } else {
            loadEnabled = false;
        }
        if (isViewShowing()) {
            getActiveView().updateLoadState();
        }
    }
}
