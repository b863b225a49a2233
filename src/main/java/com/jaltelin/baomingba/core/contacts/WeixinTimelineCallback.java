/*
 * Handles the server reply to a timeline invitation request. Success opens InviteShareActivity and
 * failure toasts the server message. The reply body is never read.
 */
package com.jaltelin.baomingba.core.contacts;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.account.InviteShareActivity;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

/**
 * WeChat binding confirmed for a timeline invitation: the invite-share screen opens.
 */
class WeixinTimelineCallback extends ApiSubscriber<JSONObject> {
    final HomeContactsFragment fragment;

    WeixinTimelineCallback(HomeContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // Looked up on each reply because the fragment may have been detached while the request
        // ran. A null activity drops the result.
        Activity host = fragment.getActivity();
        if (host != null) {
            host.startActivity(new Intent(host, InviteShareActivity.class));
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Failure uses the same lookup, so a late error after detaching shows no toast.
        Activity host = fragment.getActivity();
        if (host != null) {
            ToastUtil.show(host, response.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
