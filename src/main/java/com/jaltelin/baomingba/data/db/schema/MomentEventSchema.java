/*
 * Stores the event shown in a moment as an ActiveAndroid row in the MomentEvent table, filled
 * through the full constructor or the setters and read back through the getters.
 * getEventRoleMomentLabel turns the stored activityRole into the label text for the moment, and
 * getRelatedComments looks up the MomentCommentSchema rows that share this momentId.
 * MomentMsgSchema refers to these rows through its moment column.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.Date;
import java.util.List;

/**
 * momentId carries no unique constraint here, unlike commentId in MomentCommentSchema, so several
 * rows can share one moment and all of them return the same comments.
 */
@Table(name = "MomentEvent")
public class MomentEventSchema extends Model {

    // 朋友圈ID
    @Column
    long momentId;

    // Event Id
    @Column
    String eventId;
    // 活动名字
    @Column
    String title;
    // 活动主办方
    @Column
    String organizer;
    // 活动的封面图
    @Column
    String cover;
    @Column
    String anchor;
    // 活动的开始时间
    @Column
    Date beginTime;
    @Column
    Date actTime;
    // 活动城市
    @Column
    String city;
    // 报名人数
    @Column
    int signUpCount;
    // 用户ID
    @Column
    String userId;
    // 活动图片
    @Column
    String photos;
    // 活动分享文案
    @Column
    String shareTxt;
    // 用户活动角色
    @Column
    int activityRole;

    public void setActTime(Date actTime) {
        this.actTime = actTime;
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

    public void setCity(String city) {
        this.city = city;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setShareTxt(String shareTxt) {
        this.shareTxt = shareTxt;
    }

    public void setSignUpCount(int signUpCount) {
        this.signUpCount = signUpCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Parameters follow the field order; beginTime and actTime are adjacent Date values, so
     * swapping them still compiles.
     */
    public MomentEventSchema(long momentId, String eventId, String title, String organizer, String cover, String anchor, Date beginTime, Date actTime, String city, int signUpCount, String userId, String photos, String shareTxt, int activityRole) {
        this.momentId = momentId;
        this.eventId = eventId;
        this.title = title;
        this.organizer = organizer;
        this.cover = cover;
        this.anchor = anchor;
        this.beginTime = beginTime;
        this.actTime = actTime;
        this.city = city;
        this.signUpCount = signUpCount;
        this.userId = userId;
        this.photos = photos;
        this.shareTxt = shareTxt;
        this.activityRole = activityRole;
    }

    /**
     * No-argument constructor that ActiveAndroid uses when loading rows; fields start at 0 or
     * null.
     */
    public MomentEventSchema() {

    }

    public long getMomentId() {
        return momentId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    public String getOrganizer() {
        return organizer;
    }

    public String getCover() {
        return cover;
    }

    public String getAnchor() {
        return anchor;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public Date getActTime() {
        return actTime;
    }

    public String getCity() {
        return city;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhotos() {
        return photos;
    }

    public String getShareTxt() {
        return shareTxt;
    }

    public int getActivityRole() {
        return activityRole;
    }

    public String getEventRoleMomentLabel() {
        // Role 2 gives "报名的活动" and 1 gives "发布的活动"; every other value, including the default 0,
        // gives "分享的活动".
        if (activityRole == 2) {
            return "报名的活动";
        } else if (activityRole == 1) {
            return "发布的活动";
        } else {
            return "分享的活动";
        }
    }

    public List<MomentCommentSchema> getRelatedComments() {
        // Runs a synchronous query on the caller's thread with no orderBy, so comment order is
        // whatever SQLite returns; a moment with no comments yields an empty list.
        List<MomentCommentSchema> comments = new Select().from(MomentCommentSchema.class).where("momentId = ?", momentId).execute();
        return comments;
    }

}
