/*
 * Completes a member removal after the server accepts updateNameList. The user ids sent in the
 * request are then removed from the local record of the list, and the detail view hears
 * onRemoveSuccess or, on failure, showRemoveError.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.DatabaseManager;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.NameListResponse;

import java.util.List;

class RemoveMembersCallback extends ApiSubscriber {
    final NameListDetailPresenter presenter;

    final int nameListId;
    /**
     * A raw List holding the String user ids built by removeMembers; it is passed unchanged to
     * DatabaseManager.
     */
    final List removedUserIds;

    RemoveMembersCallback(NameListDetailPresenter presenter, int nameListId, List removedUserIds) {
        this.presenter = presenter;
        this.nameListId = nameListId;
        this.removedUserIds = removedUserIds;
    }

    @Override
    public void onSuccess(Object response) {
        handleRemoveResponse((NameListResponse) response);
    }

    public void handleRemoveResponse(NameListResponse response) {
        // The response body is not read. Local removal uses the ids captured at request time, and
        // it happens even if no view is showing.
        DatabaseManager.removeMembers(nameListId, removedUserIds);
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onRemoveSuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showRemoveError(response);
        }
    }
}
