/*
 * Carries one notification about a moment. It holds a praise or comment with the sender's and
 * recipient's names and head photos, the moment's id and owner, and the related event's id, cover
 * and anchor. The class has only the implicit no-arg constructor, so instances are filled through
 * the setters. status takes STATUS_NORMAL or STATUS_DELETED.
 */
package com.jaltelin.baomingba.model.moment;

import java.util.Date;

public class MomentMsgModel {

    /**
     * Same values as MomentCommentModel.TYPE_PRAISE and TYPE_COMMENT, so a type read from either
     * class compares equal. Nothing checks that type holds one of these values.
     */
    public static final int TYPE_PRAISE = 1;
    public static final int TYPE_COMMENT = 2;

    /**
     * A new instance has status 0, which equals STATUS_NORMAL, so a message counts as normal until
     * setStatus changes it. Other values are not rejected.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_DELETED = 1;

    int type;
    String comment;
    String fromUserId;
    String fromUserName;
    String fromUserHeadPhoto;
    int status;
    /**
     * createTime is stored and returned as the same Date object, not a copy.
     */
    Date createTime;
    String toUserId;
    String toUserName;
    String toUserHeadPhoto;
    /**
     * momentUserId and momentId identify the moment the message is about, separately from the from
     * and to users.
     */
    String momentUserId;
    long momentId;
    String eventId;
    String activityCover;
    String anchor;

    public void setActivityCover(String activityCover) {
        this.activityCover = activityCover;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFromUserHeadPhoto(String fromUserHeadPhoto) {
        this.fromUserHeadPhoto = fromUserHeadPhoto;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    public void setMomentUserId(String momentUserId) {
        this.momentUserId = momentUserId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToUserHeadPhoto(String toUserHeadPhoto) {
        this.toUserHeadPhoto = toUserHeadPhoto;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getComment() {
        return comment;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getEventId() {
        return eventId;
    }

    public String getActivityCover() {
        return activityCover;
    }

    public String getFromUserHeadPhoto() {
        return fromUserHeadPhoto;
    }

    public String getToUserHeadPhoto() {
        return toUserHeadPhoto;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getMomentUserId() {
        return momentUserId;
    }

    public long getMomentId() {
        return momentId;
    }

    public int getStatus() {
        return status;
    }
}
