/*
 * Stores refreshed profile data for members flagged as needing sync, then tells the detail view
 * whether the refresh worked. Each user in the GroupDetailResponse becomes a MemberModel that is
 * added or updated through DatabaseManager inside one ActiveAndroid transaction, so the batch is
 * committed together. The view hears onSyncSuccess only after the transaction ends; a network
 * failure produces onSyncFailed.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.activeandroid.ActiveAndroid;
import com.jaltelin.baomingba.core.contacts.namelist.models.DatabaseManager;
import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;
import com.jaltelin.baomingba.model.FriendUserModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.chat.GroupDetailResponse;

import java.util.Date;
import java.util.List;

class GroupMembersCallback extends ApiSubscriber {
    final NameListDetailPresenter presenter;

    GroupMembersCallback(NameListDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        handleGroupDetailResponse((GroupDetailResponse) response);
    }

    public void handleGroupDetailResponse(GroupDetailResponse response) {
        // One timestamp in milliseconds is shared by every member written in this batch.
        long updateTime = new Date().getTime();

        List<FriendUserModel> friendUserModels = response.getUserBasicInfos();
        // If any addOrUpdateMember call throws, setTransactionSuccessful is skipped and the
        // finally block ends the transaction without committing.
        ActiveAndroid.beginTransaction();

        try {
            for (FriendUserModel userModel : friendUserModels) {
                String userId = userModel.getUserId();

                MemberModel memberModel = new MemberModel();
                memberModel.setBmbUserId(userId);
                memberModel.setUpdateTime(updateTime);
                memberModel.setBmbAvatar(userModel.getHeadPhoto());
                memberModel.setBmbNickname(userModel.getUsername());
                memberModel.setBmbRemarkName(userModel.getRemark());
                memberModel.setBmbRelationship(userModel.getRelationshipStatus());
                // Clearing the flag means a later syncPendingMembers call will not request this
                // user again until something sets it back.
                memberModel.setNeedSync(false);
                memberModel.setBmbName(userModel.getName());
                memberModel.setPinyin(userModel.getPinyin());
                memberModel.setPinyinSource(userModel.getPinyinSource());

                DatabaseManager.addOrUpdateMember(memberModel);
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

        // The view check comes after the database work, so stored data is updated even when no
        // screen is shown the result.
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onSyncSuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onSyncFailed();
        }
    }
}
