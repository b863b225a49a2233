/*
 * Parses messageCenterVO into a MessageCenterItem. If the item is present, it is stored through
 * MessageCenterUnread and a Holder is posted on the EventBus. When the item has text, a
 * notification is shown whose back stack is MainActivity on tab 3 under MessageCenterActivity.
 * JSON parsing errors are caught and logged, so a malformed push ends the handler without a
 * notification.
 */
package com.jaltelin.baomingba.core.push.handler;

import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.cache.MessageCenterUnread;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.serviceWindow.MessageCenterActivity;
import com.jaltelin.baomingba.core.model.Holder;
import com.jaltelin.baomingba.core.push.PushNotifier;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

/**
 * Category 16: a new message-centre message (refunds, payment flows, reviews, exports...). It is
 * stored as unread, the red spots are refreshed, and a notification opens the message centre.
 */
public class MessageCenterPushHandler implements PushHandler {

    @Override
    public void handlePushMessage(JSONObject msgJson) {
        try {
            // An absent key gives null, handled just below. A malformed object can throw
            // JSONException, which is caught at the end.
            MessageCenterItem item = msgJson.getObject("messageCenterVO", MessageCenterItem.class);
            if (item == null) {
                return;
            }
            MessageCenterUnread.getInstance().saveMessage(item);
            // Posted with no arguments, so receivers learn only that something changed.
            EventBus.getDefault().post(new Holder());

            // The body falls back to the title. With a blank message and the title "Refund", the
            // notification text is "Refund".
            String message = StringUtil.isBlank(item.getMessage()) ? item.getTitle() : item.getMessage();
            if (!StringUtil.isBlank(message)) {
                Intent mainIntent = new Intent(BMBApplication.getInstance(), MainActivity.class);
                mainIntent.putExtra("INTENT_TAB_INDEX", 3);
                Intent centerIntent = new Intent(BMBApplication.getInstance(), MessageCenterActivity.class);
                // Asks the message centre to reload when it opens, so the new item is listed.
                centerIntent.putExtra("INTENT_NEED_REFRESH", true);

                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(BMBApplication.getInstance());
                taskStackBuilder.addNextIntent(mainIntent);
                taskStackBuilder.addNextIntent(centerIntent);
                PushNotifier.getInstance().showUniqueNotification(taskStackBuilder, "消息中心", message);
            }
        } catch (JSONException e) {
            DebugLog.logDebug("Push", "Error parsing message center push message");
        }
    }
}
