/*
 * Summary of one clock-in event as fastjson reads it from JSON: the keys uid, cover, createTime
 * and signCount fill eventId, avatar, time and number, so changing a @JSONField name changes which
 * key is read. time is a boxed Long, so a missing createTime leaves it null, while number defaults
 * to 0.
 */
package com.jaltelin.baomingba.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ClockInEventRecordModel {
    /**
     * 活动的id,eid
     */
    @JSONField(name = "uid")
    String eventId;
    /**
     * 活动的封面
     */
    @JSONField(name = "cover")
    String avatar;
    /**
     * 活动的Title
     */
    @JSONField(name = "title")
    String title;
    /**
     * 活动的创建时间
     */
    @JSONField(name = "createTime")
    Long time;
    /**
     * 活动的小伙伴签到数
     */
    @JSONField(name = "signCount")
    int number;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ClockInEventRecordModel(String eventId, String avatar, String title, Long time, int number) {
        this.eventId = eventId;
        this.avatar = avatar;
        this.title = title;
        this.time = time;
        this.number = number;
    }

    public ClockInEventRecordModel() {
    }

    public String getEventId() {
        return eventId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Can return null when the source JSON had no createTime, so check before unboxing.
     */
    public Long getTime() {
        return time;
    }

    public int getNumber() {
        return number;
    }
}
