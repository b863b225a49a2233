/*
 * Completes one paging request of ChatMembersPresenter. On success, the converted response is
 * appended to the active view. On failure, the cached slice is appended together with an error
 * message. Either outcome sets presenter.loadEnabled to say whether another page may be requested.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.model.ChatGroupMemberModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.chat.GroupDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles one loadMore page request. cachedMembers is the slice of stored members that was
 * requested.
 */
class LoadMoreDetailCallback extends ApiSubscriber<GroupDetailResponse> {

    final ChatMembersPresenter presenter;
    /**
     * A raw list. On failure it is appended as it is, and its size decides loadEnabled.
     */
    final ArrayList cachedMembers;

    LoadMoreDetailCallback(ChatMembersPresenter presenter, ArrayList cachedMembers) {
        this.presenter = presenter;
        this.cachedMembers = cachedMembers;
    }

    @Override
    public void onSuccess(GroupDetailResponse response) {
        handleDetail(response);
    }

    /**
     * loadEnabled is set only while the view is showing, so with the view gone it keeps its old
     * value; onFail sets it in every case.
     */
    public void handleDetail(GroupDetailResponse response) {
        // Nothing is converted or saved when the view is gone.
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            List<ChatGroupMemberModel> current = presenter.convertResponse(response);
            presenter.getActiveView().appendMembers(current);
            // Paging stays on only when the returned page has at least 10 members. A shorter page
            // ends paging.
            if (current.size() >= 10) {
                presenter.loadEnabled = true;
            } else {
                presenter.loadEnabled = false;
            }
        }
    }

    @Override
    public void onFail(NetworkResponse errorResponse) {
        // On failure the requested slice size decides instead. The view still gets the stored
        // members without server details, so the page is not skipped.
        if (cachedMembers.size() >= 10) {
            presenter.loadEnabled = true;
        } else {
            presenter.loadEnabled = false;
        }
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showError("更新没有成功");
            presenter.getActiveView().appendMembers(cachedMembers);
        }
    }
}
