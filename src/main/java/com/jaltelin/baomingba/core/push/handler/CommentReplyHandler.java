/*
 * Routes a comment-reply push from the informReplyCommentMessage object either to a system
 * notification or to in-app listeners. When the app is in the background, or ValidatorRegistry
 * allows the event id, it shows a unique notification whose tap opens a three-screen stack.
 * Otherwise it posts a CommentReplyEvent on EventBus and shows nothing.
 */
package com.jaltelin.baomingba.core.push.handler;

import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.cache.ValidatorRegistry;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.comment.CommentDetailActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.push.PushNotifier;
import com.jaltelin.baomingba.utils.NavigationUtils;

import de.greenrobot.event.EventBus;

public class CommentReplyHandler implements PushHandler {

    @Override
    public void handlePushMessage(JSONObject msgJson) {
        JSONObject eventObj = msgJson.getJSONObject("informReplyCommentMessage");
        if (eventObj != null) {
            String eventId = eventObj.getString("eventId");
            // rootId is unboxed to int, so the key must be present.
            int rootId = eventObj.getInteger("rootId");
            String title = eventObj.getString("message");

            if (NavigationUtils.isAppInBackground(BMBApplication.getInstance()) || ValidatorRegistry.getInstance().isAllowed(eventId))  {
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(BMBApplication.getInstance());
                Intent mainIntent = new Intent(BMBApplication.getInstance(), MainActivity.class);
                // MainActivity on tab index 2 sits at the bottom of the stack, so Back from the
                // comment screens returns to that tab.
                mainIntent.putExtra("INTENT_TAB_INDEX", 2);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                taskStackBuilder.addNextIntent(mainIntent);

                Intent eventIntent = new Intent(BMBApplication.getInstance(), EventDetailPageActivity.class);
                eventIntent.putExtra("INTENT_EVENT_ID", eventId);
                eventIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                taskStackBuilder.addNextIntent(eventIntent);

                // Top of the stack: the reply's comment thread, identified by both the event id
                // and the root comment id.
                Intent commentDetailIntent = new Intent(BMBApplication.getInstance(), CommentDetailActivity.class);
                commentDetailIntent.putExtra("INTENT_EVENT_ID", eventId);
                commentDetailIntent.putExtra("INTENT_COMMENT_ROOTID", rootId);
                taskStackBuilder.addNextIntent(commentDetailIntent);

                PushNotifier.getInstance().showUniqueNotification(taskStackBuilder, "评论回复", title);
            } else {
                // Foreground case without permission: no notification is shown, and only the ids
                // reach EventBus subscribers.
                EventBus.getDefault().post(new CommentReplyEvent(eventId, rootId));
            }
        }
    }
}
