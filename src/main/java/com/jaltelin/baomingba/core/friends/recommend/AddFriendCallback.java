/*
 * Handles the reply to the friend request sent by RecommendFriendsActivity. On success it shows a
 * message dialog and closes the screen with its slide-out animation. On failure it only logs the
 * error code, so the screen stays open and the user can submit again.
 */
package com.jaltelin.baomingba.core.friends.recommend;

import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.utils.DebugLog;

/**
 * Callback for sending the friend requests
 */
class AddFriendCallback extends ApiSubscriber {

    final RecommendFriendsActivity activity;

    AddFriendCallback(RecommendFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        onRequestSent((EmptyResponse) response);
    }

    public void onRequestSent(EmptyResponse response) {
        // The dialog is built on the activity's stored context before finishWithAnimation closes
        // that activity.
        new MessageDialog(activity.context).setMessage("\u8bf7\u7b49\u5f85\u5bf9\u65b9\u9a8c\u8bc1").show();
        activity.finishWithAnimation();
    }

    @Override
    public void onFail(NetworkResponse error) {
        DebugLog.logInfo("9527++", "errorCode is:" + error.getCode());
    }
}
