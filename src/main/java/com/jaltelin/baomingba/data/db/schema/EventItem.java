package com.jaltelin.baomingba.data.db.schema;

import com.alibaba.fastjson.annotation.JSONField;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * Row model for an event list. Only eventId has a JSON name, mapped from "id"; every other field
 * is matched by its own name.
 */
@Table(name = "EventItem")
public class EventItem extends Model implements SortableListItem {
    @JSONField(name = "id")
    @Column(name = "eventId", index = true)
    String eventId;
    @Column(name = "title")
    String title;
    @Column(name = "latestMsgTime")
    Date latestMsgTime;
    @Column(name = "lastMsgText")
    String lastMsgText;
    @Column(name = "placeholder")
    String placeholder;
    @Column(name = "cover")
    String cover;
    @Column(name = "signUpCount")
    int signUpCount;
    @Column(name = "unreadMsgCount")
    int unreadMsgCount;
    @Column(name = "anchor")
    String anchor;
    @Column(name = "top")
    boolean top;
    @Column(name = "block")
    boolean block;
    @Column(name = "city")
    String city; //活动城市信息
    @Column(name = "beginTime")
    Date beginTime; //活动开始时间
    @Column(name = "organizer")
    String organizer; //活动举办方
    @Column(name = "activityRole")
    int activityRole; //活动用户角色
    /**
     * latestMsg, latestMsgTime and lastMsgText are stored independently. Nothing here keeps them
     * in step.
     */
    @Column(name = "latestMsg")
    EventMessageItem latestMsg;
    @Column(name = "urGeneralMsgCount")
    int urGeneralMsgCount; // 活动未读通知，包含系统通知
    @Column(name = "urDetailMsgCount")
    int urDetailMsgCount; // 活动未读私信
    @Column(name = "uncheckedSignUpCount")
    int uncheckedSignUpCount; //需要处理的报名个数
    @Column(name = "unreadGroupChatMsgCnt")
    int unreadGroupChatMsgCnt; //活动群组聊天未读
    @Column(name = "eventStatus")
    int eventStatus; //活动状态，1 正常，4 已取消
    @Column(name = "eventEnded")
    boolean eventEnded;

    /**
     * The parameters follow field order. Many neighbours share a type: ints such as signUpCount
     * and unreadMsgCount, the two Dates, and the top and block booleans. A swapped argument
     * therefore still compiles.
     */
    public EventItem(String eventId, String title, Date latestMsgTime, String lastMsgText, String placeholder, String cover, int signUpCount, int unreadMsgCount, String anchor, boolean top, boolean block, String city, Date beginTime, String organizer, int activityRole, EventMessageItem latestMsg, int urGeneralMsgCount, int urDetailMsgCount, int uncheckedSignUpCount, int unreadGroupChatMsgCnt) {
        this.eventId = eventId;
        this.title = title;
        this.latestMsgTime = latestMsgTime;
        this.lastMsgText = lastMsgText;
        this.placeholder = placeholder;
        this.cover = cover;
        this.signUpCount = signUpCount;
        this.unreadMsgCount = unreadMsgCount;
        this.anchor = anchor;
        this.top = top;
        this.block = block;
        this.city = city;
        this.beginTime = beginTime;
        this.organizer = organizer;
        this.activityRole = activityRole;
        this.latestMsg = latestMsg;
        this.urGeneralMsgCount = urGeneralMsgCount;
        this.urDetailMsgCount = urDetailMsgCount;
        this.uncheckedSignUpCount = uncheckedSignUpCount;
        this.unreadGroupChatMsgCnt = unreadGroupChatMsgCnt;
    }

    /**
     * Leaves every field at its default: null references, 0 for counters and roles, and false for
     * top and block.
     */
    public EventItem() {
    }

    public void setActivityRole(int activityRole) {
        this.activityRole = activityRole;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setLastMsgText(String lastMsgText) {
        this.lastMsgText = lastMsgText;
    }

    public void setLatestMsg(EventMessageItem latestMsg) {
        this.latestMsg = latestMsg;
    }

    public void setLatestMsgTime(Date latestMsgTime) {
        this.latestMsgTime = latestMsgTime;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setSignUpCount(int signUpCount) {
        this.signUpCount = signUpCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUncheckedSignUpCount(int uncheckedSignUpCount) {
        this.uncheckedSignUpCount = uncheckedSignUpCount;
    }

    public void setUnreadGroupChatMsgCnt(int unreadGroupChatMsgCnt) {
        this.unreadGroupChatMsgCnt = unreadGroupChatMsgCnt;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public void setUrDetailMsgCount(int urDetailMsgCount) {
        this.urDetailMsgCount = urDetailMsgCount;
    }

    public void setUrGeneralMsgCount(int urGeneralMsgCount) {
        this.urGeneralMsgCount = urGeneralMsgCount;
    }

    public String getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    public Date getLatestMsgTime() {
        return latestMsgTime;
    }

    public String getLastMsgText() {
        return lastMsgText;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getCover() {
        return cover;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public String getAnchor() {
        return anchor;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isBlock() {
        return block;
    }

    public String getCity() {
        return city;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public String getOrganizer() {
        return organizer;
    }

    public int getActivityRole() {
        return activityRole;
    }

    public EventMessageItem getLatestMsg() {
        return latestMsg;
    }

    public int getUrGeneralMsgCount() {
        return urGeneralMsgCount;
    }

    public int getUrDetailMsgCount() {
        return urDetailMsgCount;
    }

    public int getUncheckedSignUpCount() {
        return uncheckedSignUpCount;
    }

    public int getUnreadGroupChatMsgCnt() {
        return unreadGroupChatMsgCnt;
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

    @Override
    public Date getSortByTime() {
        return latestMsgTime;
    }

    /**
     * 未读通知、未读私信和群聊未读之和
     */
    @Override
    public int getUnreadCnt() {
        return urGeneralMsgCount + urDetailMsgCount + unreadGroupChatMsgCnt;
    }

    /**
     * 新消息到达时未读通知数加一
     */
    public void increaseUnreadMsgCnt() {
        this.urGeneralMsgCount++;
    }

    /**
     * Copies the server fields of o into this row and keeps the row id, so a following save()
     * updates this row in place.
     */
    public void mergeObject(EventItem o) {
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
