/*
 * Callback for an SMS code request that only writes a debug log line with the outcome and changes
 * no screen state.
 */
package com.jaltelin.baomingba.network.callback;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.utils.DebugLog;

/**
 * 发送短信验证码的请求结果。界面已开始倒计时，这里只记录结果。
 */
public class CodeRequest extends ApiSubscriber<Object> {

    @Override
    public void onSuccess(Object response) {
        DebugLog.logDebug("CodeRequest", "code sent");
    }

    @Override
    public void onFail(NetworkResponse nr) {
        // The server's message is logged so a failed send can be traced.
        DebugLog.logDebug("CodeRequest", "code not sent: " + nr.getMessage());
    }
}
