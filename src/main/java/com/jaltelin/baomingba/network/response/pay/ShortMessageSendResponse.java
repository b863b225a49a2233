/*
 * Describes the result of sending an SMS push for an activity. It holds the activity's cover and
 * title, the event id, the message content and a user avatar, plus the numbers id, sendCount,
 * smsLeftCount and status.
 */
package com.jaltelin.baomingba.network.response.pay;

/**
 *
 * 短信推送返回实体
 */
public class ShortMessageSendResponse {

    String activityCover;
    String activityTitle;
    String eventId;
    /**
     * The numeric fields here are Integer, not int, so a key missing from the reply leaves null
     * rather than 0. Unboxing one into an int without a null check throws NullPointerException.
     */
    Integer id;
    Integer sendCount;
    String smsContent;
    Integer smsLeftCount;
    Integer status;
    String userAvatar;

    public void setActivityCover(String activityCover) {
        this.activityCover = activityCover;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSendCount(Integer sendCount) {
        this.sendCount = sendCount;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public void setSmsLeftCount(Integer smsLeftCount) {
        this.smsLeftCount = smsLeftCount;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public Integer getId() {
        return id;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public Integer getSmsLeftCount() {
        return smsLeftCount;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSendCount() {
        return sendCount;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getActivityCover() {
        return activityCover;
    }

    public String getEventId() {
        return eventId;
    }
}
