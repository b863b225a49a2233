/*
 * Data for an activity shown as a moment: Lombok @Data generates the accessors, equals, hashCode
 * and toString. Fields marked @Column are ActiveAndroid columns. merge copies the event's content
 * from another instance but leaves the display flags and comments as they were.
 */
package com.jaltelin.baomingba.model;

import com.activeandroid.annotation.Column;
import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.model.moment.MomentCommentModel;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class MomentEventModel {
    int momentId;
    /**
     * When fastjson reads or writes this object, the JSON key "id" maps to eventId.
     */
    @Column
    @JSONField(name = "id")
    String eventId;
    @Column
    String title;
    @Column
    String organizer;
    @Column
    String cover;
    @Column
    String anchor;
    @Column
    Date beginTime;
    @Column
    Date actTime;
    @Column
    String city;
    @Column
    int signUpCount;
    @Column
    String userId;
    @Column
    List<String> photos;
    @Column
    String shareTxt;
    @Column
    int activityRole;
    /**
     * This flag and removable default to true, and merge never changes them.
     */
    @Column
    boolean showTimestamp = true;
    @Column
    boolean removable = true;
    List<MomentCommentModel> comments;

    /**
     * Picks the label from activityRole: 2 gives "报名的活动" and 1 gives "发布的活动". Any other value,
     * including 0, falls back to "分享的活动".
     */
    public String getEventRoleMomentLabel() {
        if (this.activityRole == 2) {
            return "报名的活动";
        }
        return this.activityRole == 1 ? "发布的活动" : "分享的活动";
    }

    /**
     * Copies field by field and does not check for null. The photos list reference is shared with
     * the source, so later changes to it show in both objects.
     */
    public void merge(MomentEventModel from) {
        this.momentId = from.momentId;
        this.eventId = from.eventId;
        this.title = from.title;
        this.organizer = from.organizer;
        this.cover = from.cover;
        this.anchor = from.anchor;
        this.beginTime = from.beginTime;
        this.actTime = from.actTime;
        this.city = from.city;
        this.signUpCount = from.signUpCount;
        this.userId = from.getUserId();
        this.photos = from.getPhotos();
        this.shareTxt = from.getShareTxt();
        this.activityRole = from.activityRole;
    }
}
