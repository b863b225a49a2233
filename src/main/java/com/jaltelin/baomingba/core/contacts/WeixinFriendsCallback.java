/*
 * Receives the WeChat friends reply and opens WeixinImportActivity with the friends array as a
 * JSON string extra. On failure it toasts the server message instead. Each constructor sets
 * exactly one of fragment and activity, and host() picks whichever is present.
 */
package com.jaltelin.baomingba.core.contacts;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

/**
 * WeChat friends of the user: the "friends" array is shown in WeixinImportActivity.
 */
class WeixinFriendsCallback extends ApiSubscriber<JSONObject> {
    final HomeContactsFragment fragment;
    final NewFriendInvitationsActivity activity;

    WeixinFriendsCallback(HomeContactsFragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    WeixinFriendsCallback(NewFriendInvitationsActivity activity, NewFriendInvitationsActivity host) {
        this.fragment = null;
        this.activity = activity;
    }

    private Activity host() {
        // With the activity constructor this returns that activity. Otherwise it returns the
        // fragment's activity, which is null once the fragment is detached.
        return activity != null ? activity : fragment.getActivity();
    }

    @Override
    public void onSuccess(JSONObject json) {
        Activity host = host();
        // A reply that arrives with no host is dropped, because there is no context to start the
        // screen or show a toast.
        if (host == null) {
            return;
        }
        JSONArray friends = json.getJSONArray("friends");
        Intent intent = new Intent(host, WeixinImportActivity.class);
        // A missing array is sent as "[]", so the extra is always present and parses as an empty
        // list.
        intent.putExtra("INTENT_WEIXIN_FRIENDS", friends == null ? "[]" : friends.toJSONString());
        host.startActivity(intent);
    }

    @Override
    public void onFail(NetworkResponse response) {
        Activity host = host();
        if (host != null) {
            ToastUtil.show(host, response.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
