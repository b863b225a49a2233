/*
 * Reads informPayMessageVO and re-posts its payId, status and tradeNo as a PayStatusEvent on the
 * EventBus. A push without that object is logged and dropped.
 */
package com.jaltelin.baomingba.core.push.handler;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.utils.DebugLog;

import de.greenrobot.event.EventBus;

/**
 * Category 12: the result of a payment. The pay screens listen for PayStatusEvent and match it
 * against their own trade number.
 */
public class PayPushHandler implements PushHandler {

    @Override
    public void handlePushMessage(JSONObject msgJson) {
        JSONObject payObj = msgJson.getJSONObject("informPayMessageVO");
        if (payObj == null) {
            DebugLog.logDebug("Push", "pay push without informPayMessageVO");
            return;
        }
        String payId = payObj.getString("payId");
        // getIntValue gives 0 when status is missing, which is not the paid value 3.
        int status = payObj.getIntValue("status");
        String tradeNo = payObj.getString("tradeNo");
        EventBus.getDefault().post(new PayStatusEvent(payId, status, tradeNo));
    }
}
