/*
 * First updates the local fans-change counter and posts FansStatusChangedEvent for listening
 * screens. Then, only when informFansMessage carries a non-blank message, it builds a two-entry
 * back stack, MainActivity on tab 3 under FansActivity for the logged-in user, and shows it as a
 * notification through PushNotifier.
 */
package com.jaltelin.baomingba.core.push.handler;

import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.cache.FansStatusChangedEvent;
import com.jaltelin.baomingba.cache.FansStatusManager;
import com.jaltelin.baomingba.core.fans.FansActivity;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.push.PushNotifier;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.utils.StringUtil;

import de.greenrobot.event.EventBus;

/**
 * Category 9: someone followed the user. The fans red spot is raised and, when the push carries a
 * message, a notification opens the fans list (back goes to the "我" tab).
 */
public class FanAddedPushHandler implements PushHandler {

    @Override
    public void handlePushMessage(JSONObject msgJson) {
        // This runs before the message check, so even a push without text marks new fans.
        FansStatusManager.getInstance().addFansStatusChange();
        EventBus.getDefault().post(new FansStatusChangedEvent());

        JSONObject fanObj = msgJson.getJSONObject("informFansMessage");
        // A missing informFansMessage object yields a null message.
        String message = fanObj == null ? null : fanObj.getString("message");
        if (!StringUtil.isBlank(message)) {
            Intent mainIntent = new Intent(BMBApplication.getInstance(), MainActivity.class);
            mainIntent.putExtra("INTENT_TAB_INDEX", 3);
            Intent fansIntent = new Intent(BMBApplication.getInstance(), FansActivity.class);
            // The fans list shown is the logged-in user's own, read when the push arrives.
            fansIntent.putExtra("INTENT_USER_ID", UserPrefs.getInstance().getLoginUserId());

            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(BMBApplication.getInstance());
            // Order matters: the first intent is the bottom of the stack and the last is the
            // screen the notification opens.
            taskStackBuilder.addNextIntent(mainIntent);
            taskStackBuilder.addNextIntent(fansIntent);
            PushNotifier.getInstance().showUniqueNotification(taskStackBuilder, "新粉丝", message);
        }
    }
}
