/*
 * Dispatches follow-related pushes from informEvtFollowMessage by msgSubType. Subtype 0 enables
 * the related-spot marker and shows a unique notification that opens the new event's detail page.
 * Subtype 1 posts a PushMessageEvent for the user. Subtype 2 first saves the user id to
 * RelatedSpotManager when it is not blank, then posts a PushMessageEvent. Other subtypes are
 * ignored.
 */
package com.jaltelin.baomingba.core.push.handler;

import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.cache.RelatedSpotManager;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailStat;
import com.jaltelin.baomingba.core.push.PushNotifier;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

public class EventFollowHandler implements PushHandler {
    private RelatedSpotManager relatedSpotManager = RelatedSpotManager.getInstance();

    @Override
    public void handlePushMessage(JSONObject msgJson) {


        JSONObject eventObj = msgJson.getJSONObject("informEvtFollowMessage");

        String userId = eventObj.getString("userId");
        String eventId = eventObj.getString("eventId");
        // msgSubType is unboxed to int, so the key must be present.
        int flag = eventObj.getInteger("msgSubType");
        String userName = eventObj.getString("userName");
        String title = eventObj.getString("title");
        if (flag == 0) {
            relatedSpotManager.enableRelatedSpot();
            Intent intent = new Intent(BMBApplication.getInstance(), EventDetailPageActivity.class);
            intent.putExtra("INTENT_EVENT_ID", eventId);
            intent.putExtra("INTENT_ANCHOR", 512);
            // The "follow" source stat tells the detail page that the visit came from a follow
            // notification.
            intent.putExtra("INTENT_SRC_STAT", EventDetailStat.forSource("follow"));
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(BMBApplication.getInstance());
            // Parent activities declared for EventDetailPageActivity are placed beneath it as the
            // back stack.
            taskStackBuilder.addNextIntentWithParentStack(intent);

            // The text names the followed user and the event title.
            String content = "您关注的" + userName + "发布了活动：" + title + "，快去看一看";
            PushNotifier.getInstance().showUniqueNotification(taskStackBuilder, "活动通知", content);
        } else if (1 == flag) {
            EventBus.getDefault().post(new PushMessageEvent(userId, 1));
        } else if (2 == flag) {
            if (!StringUtil.isBlank(userId)) {
                relatedSpotManager.saveRecordJson(userId);
            }
            EventBus.getDefault().post(new PushMessageEvent(userId, 2));
        }
    }
}
