/*
 * Holds one event summary as a row of the InvitedEventItem table: title, cover, place and start
 * time, the latest message as text, time and EventMessageItem, and several separate unread and
 * unchecked counters. Fastjson maps the JSON key "id" onto eventId; every other field keeps its
 * own name. An instance is built in one of two ways: empty through the no-argument constructor and
 * then filled by setters, or completely through the 20-argument constructor. Getters return the
 * stored values or references as they are. Nothing here reads or writes the database; callers
 * persist through the inherited save().
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

@Table(name="InvitedEventItem")
public class InvitedEventItem extends Model {
    /**
     * Indexed. The JSON key "id" fills it, which is a different value from the Model's own
     * database row id.
     */
    @Column(name="eventId",index=true)@JSONField(name="id")
    String eventId;
    @Column(name="title")
    String title;
    /**
     * A Date, unlike HotEvtSchema, which stores beginTime and endTime as long, so code that
     * compares times across the two types must convert between them.
     */
    @Column(name="latestMsgTime")
    Date latestMsgTime;
    /**
     * Stored apart from latestMsg and latestMsgTime. No code here keeps the three in step, so
     * setting one leaves the others unchanged.
     */
    @Column(name="lastMsgText")
    String lastMsgText;
    @Column(name="placeholder")
    String placeholder;
    @Column(name="cover")
    String cover;
    @Column(name="signUpCount")
    int signUpCount;
    /**
     * unreadMsgCount is its own column and is not derived from urGeneralMsgCount, urDetailMsgCount
     * or unreadGroupChatMsgCnt. Each counter is set on its own and starts at 0 on an empty
     * instance.
     */
    @Column(name="unreadMsgCount")
    int unreadMsgCount;
    @Column(name="anchor")
    String anchor;
    /**
     * top and block are independent flags and both start as false on an empty instance.
     */
    @Column(name="top")
    boolean top;
    @Column(name="block")
    boolean block;
    @Column(name="city")
    String city;
    @Column(name="beginTime")
    Date beginTime;
    @Column(name="organizer")
    String organizer;
    @Column(name="activityRole")
    int activityRole;
    /**
     * No column name is given, so ActiveAndroid names the column after the field, latestMsg.
     */
    @Column
    EventMessageItem latestMsg;
    @Column(name="urGeneralMsgCount")
    int urGeneralMsgCount;
    @Column(name="urDetailMsgCount")
    int urDetailMsgCount;
    @Column(name="uncheckedSignUpCount")
    int uncheckedSignUpCount;
    @Column(name="unreadGroupChatMsgCnt")
    int unreadGroupChatMsgCnt;

    /**
     * Setters only assign their field; the row changes only when save() is called.
     */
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

    /**
     * Assigns all 20 columns positionally in field order. The four int counters at the end, and
     * the two Date parameters, share types, so a swapped argument compiles silently and fills the
     * wrong column.
     */
    public InvitedEventItem(String eventId, String title, Date latestMsgTime, String lastMsgText, String placeholder, String cover, int signUpCount, int unreadMsgCount, String anchor, boolean top, boolean block, String city, Date beginTime, String organizer, int activityRole, EventMessageItem latestMsg, int urGeneralMsgCount, int urDetailMsgCount, int uncheckedSignUpCount, int unreadGroupChatMsgCnt) {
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
     * Used when the ORM or parser builds an empty instance. Counters start at 0, flags at false,
     * and Dates, Strings and latestMsg at null.
     */
    public InvitedEventItem() {
        super();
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

    /**
     * Returns the stored Date object itself, not a copy, so mutating the result changes this
     * item's begin time too.
     */
    public Date getBeginTime() {
        return beginTime;
    }

    public String getOrganizer() {
        return organizer;
    }

    public int getActivityRole() {
        return activityRole;
    }

    /**
     * Returns the held EventMessageItem reference, so a caller's changes to it are seen through
     * this item.
     */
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
}
