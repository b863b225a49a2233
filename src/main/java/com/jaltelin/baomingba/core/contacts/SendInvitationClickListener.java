/*
 * Sends a friend request to the target user with the note typed on the screen. The request runs on
 * the io scheduler, and its result is handled on the main thread. Success posts
 * ContactsRefreshEvent, shows a sent toast and finishes the activity. Failure shows the server
 * message and leaves the screen open for another try.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.event.ContactsRefreshEvent;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the friend request with the typed note (POST friend/add_recommend) and closes the screen.
 */
class SendInvitationClickListener implements View.OnClickListener {
    final SendNewFriendInvitationActivity activity;
    final SendNewFriendInvitationActivity host;

    SendInvitationClickListener(SendNewFriendInvitationActivity activity, SendNewFriendInvitationActivity host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        JSONObject params = new JSONObject();
        JSONArray addUserIds = new JSONArray();
        // Only the single target user is added, and no user is rejected.
        addUserIds.add(host.targetUserId);
        params.put("addUserIds", addUserIds);
        params.put("rejectUserIds", new JSONArray());
        // The note is sent exactly as typed, including an empty note; nothing here trims or checks
        // it.
        params.put("note", host.noteInput.getText().toString());
        HttpClient.getService().addFriendRecommend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse response) {
                        // Posted before finishing, so the contact lists reload with the new
                        // request state.
                        EventBus.getDefault().post(new ContactsRefreshEvent());
                        ToastUtil.show(activity, "已发送", Toast.LENGTH_SHORT);
                        // Finishing happens only on success, so a failed send keeps the typed note
                        // on screen.
                        activity.finish();
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        ToastUtil.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }
}
