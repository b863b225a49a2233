/*
 * Keeps locally stored events in step with event-activity pushes and raises notifications for
 * them. handlePushMessage passes the activityMessage string to handleEventMessage, which parses an
 * EventMessageItem and picks one path. A removal deletes the stored event, type 4 refetches the
 * event and merges it, an unknown event is fetched and stored, and a known event is updated in
 * place by applyNewerMessage. The fetch paths finish in NewEventMessageCallback or
 * EventMessageUpdateCallback on the main thread; these use the package-visible eventDao and
 * messageDao fields and then call notifyEvent.
 */
package com.jaltelin.baomingba.core.push.handler;

import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.cache.EventItemManager;
import com.jaltelin.baomingba.cache.InvitedEventManager;
import com.jaltelin.baomingba.core.main.MainActivity;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.manage.invited.InvitedEventActivity;
import com.jaltelin.baomingba.core.push.PushNotifier;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.EventMessageItem;
import com.jaltelin.baomingba.model.FriendUserModel;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.NavigationUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventActivityMessageHandler implements PushHandler {

    /**
     * Package-visible so that the two response callbacks read and write the same stores.
     */
    EventItemManager eventDao = EventItemManager.getInstance();
    InvitedEventManager messageDao = InvitedEventManager.getInstance();

    public void handleEventMessage(String msgJsonString) {

        EventMessageItem message = JSON.parseObject(msgJsonString, EventMessageItem.class);

        if (message.willRemoveEvent()) {
            removeEvent(message);
        } else if (message.getType() == 4) {
            fetchAndMergeEvent(message);
        } else {
            EventItem item = eventDao.getEventById(message.getEventId());

            if (item == null) {
                // Messages come before the item is synced
                this.fetchAndStoreEvent(message);
            } else {
                this.applyNewerMessage(message, item);
            }
        }
    }

    private void applyNewerMessage(EventMessageItem message, EventItem item) {
        // Filter out unordered messages
        if (message.getCreateTime().compareTo(item.getLatestMsgTime()) > 0) {
            item.setLatestMsg(message);
            item.setLatestMsgTime(message.getCreateTime());
            FriendUserModel userModel = AccountManager.getInstance().toFriendUserModel();

            String userIdFromModel = null;
            // Messages sent by the current user are not counted as unread
            if (userModel != null) {
                userIdFromModel = userModel.getUserId();
            }
            // With no logged-in user model, every message counts as unread; otherwise only
            // messages from other users do.
            if (userIdFromModel == null || !message.getUserId().equals(userIdFromModel)) {
                item.increaseUnreadMsgCnt();
            }
            item.setEventStatus(message.getEventStatus());
            item.setSignUpCount(message.getCount());
            // A role of 0 leaves the stored role alone, and a nonzero role replaces it only when
            // smaller: stored 3 and message 1 gives 1, while message 4 keeps 3.
            if (message.getActivityRole() != 0 && message.getActivityRole() < item.getActivityRole()) {
                // If your role in this event changes, updates your role.
                item.setActivityRole(message.getActivityRole());
            }
            eventDao.updateEventWithMessage(item, message);
            this.notifyEvent(item);
        }

    }

    private void fetchAndStoreEvent(EventMessageItem message) {
        // The request runs on the io scheduler and the callback on the main thread; the callback
        // saves the event outright because no local copy was found.
        HttpClient.getService().getEventDetail(message.getEventId(), 0, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewEventMessageCallback(this, message));
    }

    private void fetchAndMergeEvent(EventMessageItem message) {
        // Same request as fetchAndStoreEvent, but the callback merges the response into any stored
        // copy and also signals invited-event listeners.
        HttpClient.getService().getEventDetail(message.getEventId(), 0, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventMessageUpdateCallback(this, message));
    }

    /**
     * Deletes the stored event if the removal message is newer than its latest message.
     *
     * @param object Message to be checked
     */
    private void removeEvent(EventMessageItem object) {
        String eventId = object.getEventId();
        EventItem item = eventDao.getEventById(eventId);
        // Equal timestamps keep the item, matching the strict comparison in applyNewerMessage.
        if (item != null && object.getCreateTime().compareTo(item.getLatestMsgTime()) > 0) {
            eventDao.deleteEvent(item);
        }
    }

    public void notifyEvent(EventItem item) {

        // Blocked events never produce a notification.
        if (item.isBlock()) {
            return;
        }

        // In the foreground, a latest message the store has already recorded is not shown again;
        // in the background this check is skipped.
        if (!NavigationUtils.isAppInBackground(BMBApplication.getInstance()) &&
                eventDao.hasRecordedMessage(item.getLatestMsg())) {
            return;
        }

        Intent managerIntent;
        // Role 4 opens the invited-event screen with no extras; any other role opens the
        // management screen, with the organizer flag set only for role 1.
        if (item.getActivityRole() != 4) {
            managerIntent = new Intent(BMBApplication.getInstance(), EventManageActivity.class);
            boolean isOrganizer = item.getActivityRole() == 1;
            managerIntent.putExtra("INTENT_ORGRANIZER", isOrganizer);
            managerIntent.putExtra("INTENT_EVENT_ID", item.getEventId());
            if (item.getLatestMsg() != null && item.getLatestMsg().getMessage() != null) {
                managerIntent.putExtra("INTENT_LAST_MSG", item.getLatestMsg().getMessage());
            }
        } else {
            managerIntent = new Intent(BMBApplication.getInstance(), InvitedEventActivity.class);
        }

        managerIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(BMBApplication.getInstance());
        // MainActivity on tab 0 sits at the bottom of the stack, so Back from the opened screen
        // lands there.
        Intent mainActivityIntent = new Intent(BMBApplication.getInstance(), MainActivity.class);
        mainActivityIntent.putExtra("INTENT_TAB_INDEX", 0);
        taskStackBuilder.addNextIntent(mainActivityIntent);
        taskStackBuilder.addNextIntent(managerIntent);
        // Uses the fixed id 0, so each event notification replaces the previous one rather than
        // stacking.
        PushNotifier.getInstance().showNotification(taskStackBuilder, item.getTitle(), item.getLatestMsg().getMessage());
    }

    @Override
    public void handlePushMessage(JSONObject msgObj) {
        DebugLog.logDebug("Minhao", "收到活动消息推送 " + msgObj.toJSONString());
        this.handleEventMessage(msgObj.getString("activityMessage"));
    }
}
