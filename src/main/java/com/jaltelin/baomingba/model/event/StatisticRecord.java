/*
 * Holds one event's summary figures: id, title, start and last-update times, sign-up count and
 * anchor text. It can be built in one call through the full constructor, or field by field through
 * the no-arg constructor and the setters.
 */
package com.jaltelin.baomingba.model.event;

import java.util.Date;

public class StatisticRecord {
    String id;
    String title;
    /**
     * beginTime and updateTime keep the Date objects handed in and return those same objects, so
     * changing a returned Date changes the record.
     */
    Date beginTime;
    Date updateTime;
    int signUpCount;
    String anchor;

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSignUpCount(int signUpCount) {
        this.signUpCount = signUpCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public StatisticRecord(String id, String title, Date beginTime, Date updateTime, int signUpCount, String anchor) {
        this.id = id;
        this.title = title;
        this.beginTime = beginTime;
        this.updateTime = updateTime;
        this.signUpCount = signUpCount;
        this.anchor = anchor;
    }

    public StatisticRecord() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    public String getAnchor() {
        return anchor;
    }
}
