/*
 * Stores one event message as an ActiveAndroid row, with msgId and eventId indexed for lookups.
 * Besides the text, it carries the event's status, sign-up count, the receiver's role and a
 * removal flag. getDisplayMsgText builds the shown text from message and placeholder.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * 活动消息（推送或消息列表中的一条）。message 中的 "xx" 由 placeholder 替换后显示。
 */
@Table(name = "EventMessageItem")
public class EventMessageItem extends Model {
    @Column(name = "msgId", index = true)
    String msgId;
    @Column(name = "eventId", index = true)
    String eventId;
    @Column(name = "userId")
    String userId; //消息发起人
    /**
     * Boxed Integer, so unlike the int columns it stays null when never set; unboxing a null type
     * throws NullPointerException.
     */
    @Column(name = "type")
    Integer type; //消息类型
    @Column(name = "message")
    String message;
    @Column(name = "placeholder")
    String placeholder;
    @Column(name = "createTime")
    Date createTime;
    /**
     * eventStatus, count and activityRole are plain ints and read 0 when never set, so 0 cannot be
     * told apart from missing.
     */
    @Column(name = "eventStatus")
    int eventStatus; //活动状态
    @Column(name = "count")
    int count; //报名人数
    @Column(name = "activityRole")
    int activityRole; //收到消息用户的角色
    /**
     * Exposed through willRemoveEvent rather than an is-getter; it defaults to false.
     */
    @Column(name = "removeEvent")
    boolean removeEvent; //活动需从本地删除

    public EventMessageItem() {
        super();
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(int eventStatus) {
        this.eventStatus = eventStatus;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getActivityRole() {
        return activityRole;
    }

    public void setActivityRole(int activityRole) {
        this.activityRole = activityRole;
    }

    public boolean willRemoveEvent() {
        return removeEvent;
    }

    public void setRemoveEvent(boolean removeEvent) {
        this.removeEvent = removeEvent;
    }

    /**
     * message 中的 "xx" 替换为 placeholder；没有 placeholder 时原样返回。
     */
    public String getDisplayMsgText() {
        // A null message comes back as null instead of reaching replace, which would throw.
        if (message == null || placeholder == null) {
            return message;
        }
        // Every occurrence is replaced, not just the first. For example, "xx of xx joined" with
        // placeholder "12" becomes "12 of 12 joined".
        return message.replace("xx", placeholder);
    }
}
