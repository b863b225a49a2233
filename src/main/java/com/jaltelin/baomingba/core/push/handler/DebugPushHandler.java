/*
 * Logs each received push message as JSON at verbose level and does nothing else.
 */
package com.jaltelin.baomingba.core.push.handler;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.utils.DebugLog;

public class DebugPushHandler implements PushHandler {

    @Override
    public void handlePushMessage(JSONObject msgObj) {
        DebugLog.logVerbose("BMB Push", "received Push Msg " + msgObj.toJSONString());
    }

}
