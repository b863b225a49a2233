/*
 * Turns a coupon push into a notification plus a new-coupon marker. It reads couponId and message
 * from informCouponMessageVO, and if either is blank nothing happens. Otherwise it posts a unique
 * notification that opens the coupon detail above the coupon list and MainActivity tab 3. It also
 * sets USER_SETTING_SHOULD_SHOW_NEW_FOR_COUPON to true and posts an empty Holder on EventBus. A
 * missing object or a JSONException is only logged.
 */
package com.jaltelin.baomingba.core.push.handler;

import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.core.coupon.CouponDetailActivity;
import com.jaltelin.baomingba.core.coupon.CouponListActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.model.Holder;
import com.jaltelin.baomingba.core.push.PushNotifier;
import com.jaltelin.baomingba.model.UserSettingsModel;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

/**
 * Push message for coupon view logic.
 */
public class CouponMessageHandler implements PushHandler {

    @Override
    public void handlePushMessage(JSONObject msgJson) {
        try {
            JSONObject eventObj = msgJson.getJSONObject("informCouponMessageVO");
            if (eventObj == null) {
                DebugLog.logDebug("Push", "Error parsing message center push message");
                return;
            }
            String couponId = eventObj.getString("couponId");
            String message = eventObj.getString("message");

            // Both fields must be non-blank; a coupon without an id or text is dropped silently.
            if (!(StringUtil.isBlank(couponId) || StringUtil.isBlank(message))) {
                this.showCouponNotification(couponId, message);

                // Flag the new coupon and notify subscribers.
                UserSettingsModel.setValue("USER_SETTING_SHOULD_SHOW_NEW_FOR_COUPON", true);
                EventBus.getDefault().post(new Holder());
            }
        } catch (JSONException e) {
            DebugLog.logDebug("Push", "Error parsing message center push message");
        }
    }

    private void showCouponNotification(String couponId, String message) {
        Intent mainActivityIntent = new Intent(BMBApplication.getInstance(), MainActivity.class);
        // Back stack from bottom to top: MainActivity on tab 3, the coupon list, then the coupon
        // detail for couponId.
        mainActivityIntent.putExtra("INTENT_TAB_INDEX", 3);
        Intent couponListIntent = new Intent(BMBApplication.getInstance(), CouponListActivity.class);
        Intent couponDetailIntent = new Intent(BMBApplication.getInstance(), CouponDetailActivity.class);
        couponDetailIntent.putExtra("INTENT_COUPON_ID", couponId);

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(BMBApplication.getInstance());
        taskStackBuilder.addNextIntent(mainActivityIntent);
        taskStackBuilder.addNextIntent(couponListIntent);
        taskStackBuilder.addNextIntent(couponDetailIntent);

        // The message text serves as both the title and the body.
        PushNotifier.getInstance().showUniqueNotification(taskStackBuilder, message, message);
    }
}
