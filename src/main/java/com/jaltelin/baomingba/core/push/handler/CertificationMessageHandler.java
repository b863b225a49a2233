/*
 * Handles a voucher-check push by reading the eVoucherMessageVO object and posting a
 * VoucherStatusEvent on EventBus, so subscribers can update the sign-up status. It then shows a
 * separate notification that opens CertificationActivity for the activity uid. Messages without
 * that object are ignored.
 */
package com.jaltelin.baomingba.core.push.handler;

import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.core.manage.certification.CertificationActivity;
import com.jaltelin.baomingba.core.model.VoucherStatusEvent;
import com.jaltelin.baomingba.core.push.PushNotifier;
import com.jaltelin.baomingba.utils.DebugLog;

import de.greenrobot.event.EventBus;

public class CertificationMessageHandler implements PushHandler {
    @Override
    public void handlePushMessage(JSONObject msgJson) {
        DebugLog.logInfo("WEIDONGLOGTAG", "CertificationMsgHandler" + "  handlePushMessage(): msgJson = " + msgJson.toJSONString());
        JSONObject eventObj = msgJson.getJSONObject("eVoucherMessageVO");
        if (eventObj != null) {
            // getInteger yields an Integer that is unboxed here, so the status key must be
            // present.
            int status = eventObj.getInteger("status");
            String voucherSerial = eventObj.getString("voucherSerial");
            String activityUid = eventObj.getString("activityUid");
            String activityTitle = eventObj.getString("title");
            // 更新报名状态
            VoucherStatusEvent voucherStatus = new VoucherStatusEvent(status, voucherSerial, activityUid);
            EventBus.getDefault().post(voucherStatus);

            // The text names the activity title and reports that the ticket check passed.
            String content = "你报名的活动：" + activityTitle + "，验票通过，祝您活动愉快";
            Intent certificationIntent = new Intent(BMBApplication.getInstance(), CertificationActivity.class);
            certificationIntent.putExtra("INTENT_EVENT_ID", activityUid);
            certificationIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(BMBApplication.getInstance());
            // Adds the parent activities declared for CertificationActivity beneath it, so Back
            // from the notification leads into the app's own screens.
            taskStackBuilder.addNextIntentWithParentStack(certificationIntent);
            PushNotifier.getInstance().showUniqueNotification(taskStackBuilder, "验票成功", content);
        }
    }
}
