/*
 * Handles the reply to the client-id upload sent by PushBroadcastReceiver; as with
 * GetuiIdUploadSubscriber, neither success nor failure changes any state.
 */
package com.jaltelin.baomingba.core.push;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class ReceiverUploadSubscriber extends ApiSubscriber<EmptyResponse> {
    final PushBroadcastReceiver receiver;

    ReceiverUploadSubscriber(PushBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        onUploadSuccess(data);
    }

    public void onUploadSuccess(EmptyResponse data) {
        // 上报成功后不需要干什么
    }

    @Override
    public void onFail(NetworkResponse errorData) {
    }
}
