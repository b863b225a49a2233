/*
 * Handles the reply to the client-id bind request sent by GetuiIntentService. On success it sets
 * "FLAG_GETUIBINDED" to true in UserPrefs and writes a debug log; a failure changes nothing.
 */
package com.jaltelin.baomingba.core.push;

import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.utils.DebugLog;

class GetuiBindSubscriber extends ApiSubscriber<EmptyResponse> {
    final GetuiIntentService service;

    GetuiBindSubscriber(GetuiIntentService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        onBindSuccess(data);
    }

    /**
     * The flag is only ever set to true here, and nothing in this class clears it.
     */
    public void onBindSuccess(EmptyResponse nr) {
        // save the bind status
        UserPrefs.getInstance().setBoolean("FLAG_GETUIBINDED", true);
        DebugLog.logDebug("DevUser", "个推绑定成功");
    }

    @Override
    public void onFail(NetworkResponse errorData) {
    }
}
