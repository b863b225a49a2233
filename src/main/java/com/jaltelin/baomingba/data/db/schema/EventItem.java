/*
 * Each event-list row combines the inherited columns with eventStatus and eventEnded.
 * getSortByTime and getUnreadCnt supply the list's order key and badge number.
 * increaseUnreadMsgCnt bumps a row when a message arrives. mergeObject refreshes a stored row from
 * a newer copy so it can be saved over itself.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * Row model for an event list: the columns of InvitedEventItem (eventId mapped from JSON "id") in
 * its own table, plus the event status and the list's sort time and unread sum.
 */
@Table(name = "EventItem")
public class EventItem extends InvitedEventItem implements SortableListItem {
    @Column(name = "eventStatus")
    int eventStatus; //活动状态，1 正常，4 已取消
    /**
     * Kept separately from eventStatus, so the two can disagree; nothing here derives one from the
     * other.
     */
    @Column(name = "eventEnded")
    boolean eventEnded;

    /**
     * Leaves every field at its default: null references, 0 for counters and roles, and false for
     * top and block.
     */
    public EventItem() {
    }

    public int getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(int eventStatus) {
        this.eventStatus = eventStatus;
    }

    public boolean isEventEnded() {
        return eventEnded;
    }

    public void setEventEnded(boolean eventEnded) {
        this.eventEnded = eventEnded;
    }

    /**
     * Sorting uses the last message time, which is null until it is set or merged in.
     */
    @Override
    public Date getSortByTime() {
        return latestMsgTime;
    }

    /**
     * 未读通知、未读私信和群聊未读之和
     */
    @Override
    public int getUnreadCnt() {
        // Example: 2 unread notices, 1 unread private message and 3 unread group-chat messages
        // give 6. unreadMsgCount and uncheckedSignUpCount are not part of this sum.
        return urGeneralMsgCount + urDetailMsgCount + unreadGroupChatMsgCnt;
    }

    /**
     * 新消息到达时未读通知数加一
     */
    public void increaseUnreadMsgCnt() {
        // Only the notice counter grows, so getUnreadCnt rises by exactly one per call.
        this.urGeneralMsgCount++;
    }

    /**
     * Copies the server fields of o into this row and keeps the row id, so a following save()
     * updates this row in place.
     */
    public void mergeObject(EventItem o) {
        // o must not be null. Every counter is overwritten with o's value, so unread counts raised
        // locally by increaseUnreadMsgCnt are replaced, not added to.
        this.eventId = o.getEventId();
        this.title = o.getTitle();
        this.latestMsgTime = o.getLatestMsgTime();
        this.lastMsgText = o.getLastMsgText();
        this.placeholder = o.getPlaceholder();
        this.cover = o.getCover();
        this.signUpCount = o.getSignUpCount();
        this.unreadMsgCount = o.getUnreadMsgCount();
        this.anchor = o.getAnchor();
        this.top = o.isTop();
        this.block = o.isBlock();
        this.city = o.getCity();
        this.beginTime = o.getBeginTime();
        this.organizer = o.getOrganizer();
        this.activityRole = o.getActivityRole();
        this.latestMsg = o.getLatestMsg();
        this.urGeneralMsgCount = o.getUrGeneralMsgCount();
        this.urDetailMsgCount = o.getUrDetailMsgCount();
        this.uncheckedSignUpCount = o.getUncheckedSignUpCount();
        this.unreadGroupChatMsgCnt = o.getUnreadGroupChatMsgCnt();
        this.eventStatus = o.getEventStatus();
        this.eventEnded = o.isEventEnded();
    }
}
