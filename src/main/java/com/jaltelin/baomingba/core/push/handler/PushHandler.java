/*
 * Contract for handlers that each take one parsed push message object.
 */
package com.jaltelin.baomingba.core.push.handler;

import com.alibaba.fastjson.JSONObject;

public interface PushHandler {
    void handlePushMessage(JSONObject msgJson);
}
