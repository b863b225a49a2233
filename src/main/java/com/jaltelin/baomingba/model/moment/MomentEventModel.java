/*
 * Describes one feed entry about an event: the event's details, the photos and share text attached
 * to it, the user's role toward the event, and the comments under it. Two display flags,
 * showTimestamp and removable, start as true. getEventRoleMomentLabel picks a label from
 * activityRole. merge refreshes this instance in place from another one and leaves the two display
 * flags unchanged.
 */
package com.jaltelin.baomingba.model.moment;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

public class MomentEventModel {

    /**
     * Bound to the JSON key "id", and separate from the numeric momentId.
     */
    @JSONField(name = "id")
    String eventId;//eventId就是id
    String title;//标题
    String organizer;//发布或报名活动的主办方
    String cover;//活动图片
    String anchor;//活动描述
    Date beginTime;
    Date actTime;//活动举办的时间
    String city;
    int signUpCount;
    String userId;
    List<String> photos;//晒图列表

    String shareTxt;//用户分享活动时候的文字信息

    /**
     * Read by getEventRoleMomentLabel: 1 and 2 have their own labels, and 0 or any other value
     * falls to the shared-event label. This numbering differs from PhotoEventRecord.type, where 0
     * is publish and 1 is sign-up.
     */
    int activityRole;//用户与活动的角色关系，是发布活动、还是报名活动
    /**
     * Field initializers make both flags true after the no-arg constructor, so an instance filled
     * from JSON that lacks these keys stays true. Only the full constructor or the setters change
     * them.
     */
    boolean showTimestamp = true;//是否显示动态的时间
    boolean removable = true;//是否可以删除某条动态
    long momentId;
    List<MomentCommentModel> comments;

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

    public void setComments(List<MomentCommentModel> comments) {
        this.comments = comments;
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

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public void setShareTxt(String shareTxt) {
        this.shareTxt = shareTxt;
    }

    public void setShowTimestamp(boolean showTimestamp) {
        this.showTimestamp = showTimestamp;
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


    public MomentEventModel() {
    }

    /**
     * Sets every field, including the two flags that the no-arg path defaults to true. Lists are
     * stored by reference.
     */
    public MomentEventModel(long momentId, String eventId, String title, String organizer, String cover, String anchor, Date beginTime, Date actTime, String city, int signUpCount, String userId, List<String> photos, String shareTxt, int activityRole, boolean showTimestamp, boolean removable, List<MomentCommentModel> comments) {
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
        this.showTimestamp = showTimestamp;
        this.removable = removable;
        this.comments = comments;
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

    public List<String> getPhotos() {
        return photos;
    }

    public String getShareTxt() {
        return shareTxt;
    }

    public int getActivityRole() {
        return activityRole;
    }

    public boolean isShowTimestamp() {
        return showTimestamp;
    }

    public boolean isRemovable() {
        return removable;
    }

    public List<MomentCommentModel> getComments() {
        return comments;
    }

    /**
     * For example, activityRole 2 gives the sign-up label, 1 gives the publish label, and 0 or 3
     * gives the shared label. The result is never null or empty.
     */
    public String getEventRoleMomentLabel() {
        return activityRole == 2 ? "报名的活动" : activityRole == 1 ? "发布的活动" : "分享的活动";
    }

    /**
     * Copies every field from model except showTimestamp and removable, so flags set on this
     * instance survive a refresh. The lists are copied by reference, so afterwards both instances
     * share the same photos and comments lists. A null model throws NullPointerException at the
     * first read.
     */
    public void merge(MomentEventModel model) {
        this.momentId = model.momentId;
        this.eventId = model.eventId;
        this.title = model.title;
        this.organizer = model.organizer;
        this.cover = model.cover;
        this.anchor = model.anchor;
        this.beginTime = model.beginTime;
        this.actTime = model.actTime;
        this.city = model.city;
        this.signUpCount = model.signUpCount;
        // The getters used here return the stored fields directly, so they give the same values as
        // the direct field reads above.
        this.userId = model.getUserId();
        this.photos = model.getPhotos();
        this.shareTxt = model.getShareTxt();
        this.activityRole = model.activityRole;
        this.comments = model.getComments();
    }
}
