/*
 * Sends one add-friend request for a fixed user id when its view is tapped. The request runs on
 * the io scheduler and the result is handled on the main thread. Success posts a
 * ContactsRefreshEvent on the EventBus, and failure shows the server message as a toast.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.cache.AccountManager;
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
 * Adds the user as a friend (POST friend/add_recommend); on success the contact lists reload.
 * Both the accept and the add buttons of the phone contacts and friend request lists use it.
 */
class AddFriendListener implements View.OnClickListener {
    final String userId;
    final Context context;

    AddFriendListener(Context context, String userId) {
        this.userId = userId;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Disabling the tapped view stops further taps from sending the same request while this
        // one is pending.
        v.setEnabled(false);
        JSONObject params = new JSONObject();
        JSONArray addUserIds = new JSONArray();
        addUserIds.add(userId);
        // The request takes a list of ids to add and a list to reject; here it adds exactly this
        // one user and rejects none.
        params.put("addUserIds", addUserIds);
        params.put("rejectUserIds", new JSONArray());
        // The note shown to the other user is a fixed greeting prefix followed by the current
        // account's display name.
        params.put("note", "我是" + AccountManager.getInstance().getDisplayName());
        HttpClient.getService().addFriendRecommend(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse response) {
                        // Subscribers of ContactsRefreshEvent reload their lists, which is how the
                        // new friend state reaches the other screens.
                        EventBus.getDefault().post(new ContactsRefreshEvent());
                    }

                    @Override
                    public void onFail(NetworkResponse response) {
                        ToastUtil.show(context, response.getMessage(), Toast.LENGTH_SHORT);
                    }
                });
    }
}
