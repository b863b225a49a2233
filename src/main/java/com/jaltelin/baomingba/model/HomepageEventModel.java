/*
 * Data holder for one activity entry on a personal homepage, filled field by field through its
 * setters. The only mapping hint is the annotation that binds the JSON key "id" to eventId; every
 * other field keeps its own name as its key. It has no logic and no order of calls.
 */
package com.jaltelin.baomingba.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * 个人主页中的一条活动动态
 */
public class HomepageEventModel {

    /**
     * Binds the JSON key "id" to this field, so the key and the Java name differ. Renaming the
     * field is harmless, but changing the annotation breaks parsing.
     */
    @JSONField(name = "id")
    String eventId;
    String anchor;
    long createTime;
    String eventRoleLabel;
    String title;
    /**
     * An int flag rather than a boolean, so it can hold any integer the source sends.
     */
    int isPublic; //是否公开
    boolean common;
    int commentCount;
    /**
     * Stays null when the data has no covers, so readers must check for null before they iterate.
     */
    ArrayList<String> covers;

    public HomepageEventModel() {
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getEventRoleLabel() {
        return eventRoleLabel;
    }

    public void setEventRoleLabel(String eventRoleLabel) {
        this.eventRoleLabel = eventRoleLabel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public boolean isCommon() {
        return common;
    }

    public void setCommon(boolean common) {
        this.common = common;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public ArrayList<String> getCovers() {
        return covers;
    }

    public void setCovers(ArrayList<String> covers) {
        this.covers = covers;
    }
}
