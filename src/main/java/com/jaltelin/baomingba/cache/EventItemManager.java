package com.jaltelin.baomingba.cache;

import com.activeandroid.query.Select;
import com.jaltelin.baomingba.account.AccountListener;
import com.jaltelin.baomingba.data.db.dao.ChatGroupEventDao;
import com.jaltelin.baomingba.data.db.dao.ChatGroupEventDaoImpl;
import com.jaltelin.baomingba.data.db.dao.EventItemDao;
import com.jaltelin.baomingba.data.db.dao.EventItemDaoImpl;
import com.jaltelin.baomingba.data.db.dao.EventItemStatusDao;
import com.jaltelin.baomingba.data.db.dao.EventItemStatusDaoImpl;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.data.db.schema.EventItemStatus;
import com.jaltelin.baomingba.data.db.schema.EventMessageItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import rx.Observable;

/**
 * 本地活动列表（EventItem）及其状态的存取。每次改动都以 UnreadChangedEvent 通知列表，
 * 前台页面通过 addListener 注册为消息过滤器。
 */
public class EventItemManager extends AccountListener {

    /* UnreadChangedEvent 的类型：1 新增，2 删除，3 更新已有，4 更新或新增 */
    public static final int CHANGE_ADD = 1;
    public static final int CHANGE_REMOVE = 2;
    public static final int CHANGE_UPDATE = 3;
    public static final int CHANGE_UPSERT = 4;

    private static EventItemManager instance;

    public static synchronized EventItemManager getInstance() {
        if (instance == null) {
            instance = new EventItemManager();
        }
        return instance;
    }

    private EventItemManager() {
    }

    final EventItemDao eventDao = new EventItemDaoImpl();
    final EventItemStatusDao statusDao = new EventItemStatusDaoImpl();
    final ChatGroupEventDao chatGroupDao = new ChatGroupEventDaoImpl();

    private final List<EventMessageFilter> listeners = new ArrayList<>();

    public synchronized void addListener(EventMessageFilter listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(EventMessageFilter listener) {
        listeners.remove(listener);
    }

    /**
     * True when a page in the foreground already shows this message.
     */
    public synchronized boolean hasRecordedMessage(EventMessageItem message) {
        if (message == null) {
            return false;
        }
        for (EventMessageFilter listener : listeners) {
            if (listener.accept(message)) {
                return true;
            }
        }
        return false;
    }

    private void postChange(EventItem item, int type) {
        EventBus.getDefault().post(new UnreadChangedEvent(item, true, type));
    }

    public EventItem getEventById(String eventId) {
        return eventDao.findEventById(eventId);
    }

    public void saveEventItem(EventItem item) {
        postChange(eventDao.saveEvent(item), CHANGE_UPSERT);
    }

    public Observable<List<EventItem>> saveEventItems(final List<EventItem> items) {
        return Observable.fromCallable(new Callable<List<EventItem>>() {
            @Override
            public List<EventItem> call() {
                return eventDao.saveEvents(items);
            }
        });
    }

    /**
     * @param role 活动角色，-1 表示全部
     */
    public Observable<List<EventItem>> loadEventsByType(final int role) {
        return Observable.fromCallable(new Callable<List<EventItem>>() {
            @Override
            public List<EventItem> call() {
                return eventDao.listEventsByRole(role);
            }
        });
    }

    public void deleteEvent(EventItem item) {
        eventDao.deleteEvent(item);
        postChange(item, CHANGE_REMOVE);
    }

    public void deleteEventById(String eventId) {
        EventItem item = eventDao.findEventById(eventId);
        if (item != null) {
            deleteEvent(item);
        }
    }

    /**
     * 推送到达时本地还没有该活动：保存消息并把活动加入列表。
     */
    public void saveEventWithMessage(EventItem item, EventMessageItem message) {
        message.save();
        item.setLatestMsg(message);
        item.setLatestMsgTime(message.getCreateTime());
        postChange(eventDao.saveEvent(item), CHANGE_UPSERT);
    }

    public void updateEventWithMessage(EventItem item, EventMessageItem message) {
        message.save();
        item.setLatestMsg(message);
        postChange(eventDao.saveEvent(item), CHANGE_UPDATE);
    }

    /**
     * 记录活动对应的群聊
     */
    public void updateField(String chatGroupId, String eventId) {
        chatGroupDao.bindChatGroupEvent(chatGroupId, eventId);
    }

    public void updateFlag(boolean block, String eventId) {
        EventItem item = eventDao.findEventById(eventId);
        if (item != null) {
            item.setBlock(block);
            saveEventItem(item);
        }
    }

    public EventItemStatus getEventItemStatus(String eventId) {
        return statusDao.getOrCreateStatus(eventId);
    }

    public void refreshStatus(String eventId) {
        EventBus.getDefault().post(new EventStatusPair(eventId, statusDao.getOrCreateStatus(eventId)));
    }

    /**
     * 进入活动管理页后，该活动的私信视为已读
     */
    public void refreshUnreadForItem(EventItem item) {
        if (item.getUrDetailMsgCount() > 0) {
            item.setUrDetailMsgCount(0);
            postChange(eventDao.saveEvent(item), CHANGE_UPDATE);
        }
    }

    /**
     * 活动消息列表已加载，该活动的通知视为已读
     */
    public void storeEventItem(String eventId) {
        EventItem item = eventDao.findEventById(eventId);
        if (item != null && item.getUrGeneralMsgCount() > 0) {
            item.setUrGeneralMsgCount(0);
            postChange(eventDao.saveEvent(item), CHANGE_UPDATE);
        }
    }

    /**
     * 清除受邀活动（角色 4）的未读数
     */
    public void refreshUnreadCounts() {
        for (EventItem item : eventDao.listEventsByRole(4)) {
            if (item.getUnreadCnt() > 0) {
                item.setUrGeneralMsgCount(0);
                item.setUrDetailMsgCount(0);
                item.setUnreadGroupChatMsgCnt(0);
                postChange(eventDao.saveEvent(item), CHANGE_UPDATE);
            }
        }
    }

    /**
     * 审核页第三个标签的红点
     */
    public boolean hasUnread(String eventId) {
        EventItemStatus status = new Select().from(EventItemStatus.class)
                .where("eventId = ?", eventId)
                .executeSingle();
        return status != null && !status.isReviewCancelTabRead();
    }

    public void setBadgeRead(String eventId, boolean unread) {
        statusDao.setReviewCancelTabRead(eventId, !unread);
    }
}
