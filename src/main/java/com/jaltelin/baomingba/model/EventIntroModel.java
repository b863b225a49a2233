/*
 * Holds the summary of one event as mapped by fastjson, with a getter and setter for each field
 * and a constructor taking all of them. No method derives a value: everything is stored and
 * returned as given. The JSON key isOwned is mapped onto owned, while isPublic keeps its prefix
 * and is reached through isIsPublic and setIsPublic.
 */
package com.jaltelin.baomingba.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class EventIntroModel {
    String id;
    String title;
    String organizer;
    String cover;
    double longitude;
    double latitude;
    /**
     * The five Date fields are held as mutable java.util.Date objects and may be null when absent.
     */
    Date createTime;
    Date updateTime;
    Date beginTime;
    Date endTime;
    Date expireTime;
    boolean signUpClosed;
    int signUpCount;
    int signUpTotal;
    int signUpLimit;
    int state;
    String anchor;
    String city;
    int actCat;
    /**
     * Without this, the getter isOwned would give the bean property the name owned, so the key
     * isOwned is named here explicitly.
     */
    @JSONField(name = "isOwned")
    boolean owned;
    /**
     * Unlike owned, this field keeps the is prefix, which is why its accessors are isIsPublic and
     * setIsPublic and their property name matches the field.
     */
    boolean isPublic;

    public void setActCat(int actCat) {
        this.actCat = actCat;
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

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setOwned(boolean owned) {
        this.owned = owned;
    }

    public void setSignUpClosed(boolean signUpClosed) {
        this.signUpClosed = signUpClosed;
    }

    public void setSignUpCount(int signUpCount) {
        this.signUpCount = signUpCount;
    }

    public void setSignUpLimit(int signUpLimit) {
        this.signUpLimit = signUpLimit;
    }

    public void setSignUpTotal(int signUpTotal) {
        this.signUpTotal = signUpTotal;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Parameter order differs from field order: isPublic comes right after state and owned comes
     * last. signUpClosed, isPublic and owned are all boolean, so swapping two of them still
     * compiles and silently stores the wrong flags.
     */
    public EventIntroModel(String id, String title, String organizer, String cover, double longitude, double latitude,
                           Date createTime, Date updateTime, Date beginTime, Date endTime, Date expireTime, boolean signUpClosed,
                           int signUpCount, int signUpTotal, int signUpLimit,
                           int state, boolean isPublic, String anchor, String city, int actCat, boolean owned) {
        this.id = id;
        this.title = title;
        this.organizer = organizer;
        this.cover = cover;
        this.longitude = longitude;
        this.latitude = latitude;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.expireTime = expireTime;
        this.signUpClosed = signUpClosed;
        this.signUpCount = signUpCount;
        this.signUpTotal = signUpTotal;
        this.signUpLimit = signUpLimit;
        this.state = state;
        this.isPublic = isPublic;
        this.anchor = anchor;
        this.city = city;
        this.actCat = actCat;
        this.owned = owned;
    }

    /**
     * Leaves every field at its Java default, null for strings and dates, 0 for numbers and false
     * for flags, until the setters fill them.
     */
    public EventIntroModel() {
    }

    public String getId() {
        return id;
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

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller changing it changes this
     * model; the same holds for the other date getters.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public boolean isSignUpClosed() {
        return signUpClosed;
    }

    public int getSignUpCount() {
        return signUpCount;
    }

    public int getSignUpTotal() {
        return signUpTotal;
    }

    public int getSignUpLimit() {
        return signUpLimit;
    }

    public int getState() {
        return state;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getCity() {
        return city;
    }

    public int getActCat() {
        return actCat;
    }

    public boolean isOwned() {
        return owned;
    }

    /**
     * The doubled prefix follows from the field being named isPublic; renaming either changes the
     * property name that bean-based mappers see.
     */
    public boolean isIsPublic() {
        return isPublic;
    }

    public void setIsPublic(boolean aPublic) {
        isPublic = aPublic;
    }
}
