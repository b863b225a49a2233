/*
 * Network callback for the client id upload on the test screen; both outcomes only write a debug
 * log.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.utils.DebugLog;

/**
 * Result of the test screen's client id upload; only logged.
 */
class CidUploadCallback extends ApiSubscriber<EmptyResponse> {
    final TestActivity activity;

    CidUploadCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        DebugLog.logDebug("TestActivity", "cid upload success");
    }

    @Override
    public void onFail(NetworkResponse response) {
        // The server message is appended to the log line. Nothing is shown to the user and no
        // retry follows.
        DebugLog.logDebug("TestActivity", "cid upload fail: " + response.getMessage());
    }
}
