/*
 * Describes one user's reward on an event (who, when, how much, plus a head photo) and exposes it
 * through IdentityItem, where userId serves as the identity id and userName as the name. Plain
 * setters and getters hold the values, and getImageUrl is the only method that derives anything.
 */
package com.jaltelin.baomingba.model;

import com.jaltelin.baomingba.core.event.signup.IdentityItem;

import java.io.Serializable;

public class EventRewardModel implements IdentityItem, Serializable {
    String userId;
    String userName;
    long createTime;
    String headPhoto;
    double charge;
    /**
     * Optional path prefix that getImageUrl puts in front of headPhoto; null means headPhoto is
     * used as it is.
     */
    private String headerPrefix;

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setHeaderPrefix(String headerPrefix) {
        this.headerPrefix = headerPrefix;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public EventRewardModel() {
    }

    public EventRewardModel(String userId, String userName, long createTime, String headPhoto, double charge, String headerPrefix) {
        this.userId = userId;
        this.userName = userName;
        this.createTime = createTime;
        this.headPhoto = headPhoto;
        this.charge = charge;
        this.headerPrefix = headerPrefix;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public double getCharge() {
        return charge;
    }

    public String getHeaderPrefix() {
        return headerPrefix;
    }

    @Override
    public String getIdentityId() {
        return userId;
    }

    @Override
    public String getName() {
        return userName;
    }

    @Override
    public String getImageUrl() {
        // With prefix "img/" and headPhoto "a.jpg" this returns "img/a.jpg"; with a null prefix it
        // returns headPhoto unchanged.
        return headerPrefix == null ? headPhoto : headerPrefix + headPhoto;
    }
}
