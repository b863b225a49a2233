/*
 * Handles the reply to the client-id bind request sent by PushBroadcastReceiver, doing the same as
 * GetuiBindSubscriber. Success sets "FLAG_GETUIBINDED" to true in UserPrefs and logs, and failure
 * changes nothing.
 */
package com.jaltelin.baomingba.core.push;

import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.utils.DebugLog;

class ReceiverBindSubscriber extends ApiSubscriber<EmptyResponse> {
    final PushBroadcastReceiver receiver;

    ReceiverBindSubscriber(PushBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        onBindSuccess(data);
    }

    /**
     * Repeated successes just rewrite the same true value.
     */
    public void onBindSuccess(EmptyResponse data) {
        // save the bind status
        UserPrefs.getInstance().setBoolean("FLAG_GETUIBINDED", true);
        DebugLog.logDebug("DevUser", "个推绑定成功");
    }

    @Override
    public void onFail(NetworkResponse errorData) {
    }
}
