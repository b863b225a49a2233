/*
 * Handles the invitations reply and always hides the loading view first. On success it replaces
 * the activity's invitations with the parsed "invitations" array and redraws the list. On failure
 * it shows the server message in a toast.
 */
package com.jaltelin.baomingba.core.contacts;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.ContactInvitationModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

/**
 * Friend invitations received: the "invitations" array replaces the shown list.
 */
class InvitationsCallback extends ApiSubscriber<JSONObject> {
    final NewFriendInvitationsActivity activity;

    InvitationsCallback(NewFriendInvitationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        activity.dismissLoadingView();
        // The list is cleared before parsing, so a reply without the array leaves an empty list
        // rather than the old one.
        activity.invitations.clear();
        JSONArray array = json.getJSONArray("invitations");
        if (array != null) {
            // The array is turned back into JSON text and parsed again to get typed
            // ContactInvitationModel objects.
            activity.invitations.addAll(JSON.parseArray(array.toJSONString(), ContactInvitationModel.class));
        }
        activity.invitationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(NetworkResponse response) {
        activity.dismissLoadingView();
        ToastUtil.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
    }
}
