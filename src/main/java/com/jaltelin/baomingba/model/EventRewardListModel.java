/*
 * Carries one batch of reward data for an event: the rewarding users, their count, a total fee,
 * the viewer's own head photo, a photo prefix and an offset. All values are filled through setters
 * or the full constructor and read back through getters. Nothing is checked or derived, so every
 * getter returns exactly what was last stored.
 */
package com.jaltelin.baomingba.model;

import java.util.List;

public class EventRewardListModel {
    boolean publisher;
    double totalFee;
    String  loginUserHeadPhoto;
    String  eventId;
    /**
     * Held by reference: the setter, constructor and getter share one list with the caller, so a
     * change made through any of them shows in the others.
     */
    List<EventRewardModel> tipUsers;
    String  headPhotoPrefix;
    /**
     * Stored apart from tipUsers; nothing here keeps it equal to tipUsers.size(), so it can differ
     * from the number of entries in the list.
     */
    int tipUserCount;
    int offSet;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setHeadPhotoPrefix(String headPhotoPrefix) {
        this.headPhotoPrefix = headPhotoPrefix;
    }

    public void setLoginUserHeadPhoto(String loginUserHeadPhoto) {
        this.loginUserHeadPhoto = loginUserHeadPhoto;
    }

    public void setOffSet(int offSet) {
        this.offSet = offSet;
    }

    public void setPublisher(boolean publisher) {
        this.publisher = publisher;
    }

    public void setTipUserCount(int tipUserCount) {
        this.tipUserCount = tipUserCount;
    }

    public void setTipUsers(List<EventRewardModel> tipUsers) {
        this.tipUsers = tipUsers;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public EventRewardListModel() {
    }

    public EventRewardListModel(boolean publisher, double totalFee, String loginUserHeadPhoto, String eventId, List<EventRewardModel> tipUsers, String headPhotoPrefix, int tipUserCount, int offSet) {
        this.publisher = publisher;
        this.totalFee = totalFee;
        this.loginUserHeadPhoto = loginUserHeadPhoto;
        this.eventId = eventId;
        this.tipUsers = tipUsers;
        this.headPhotoPrefix = headPhotoPrefix;
        this.tipUserCount = tipUserCount;
        this.offSet = offSet;
    }

    public boolean isPublisher() {
        return publisher;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public String getLoginUserHeadPhoto() {
        return loginUserHeadPhoto;
    }

    public String getEventId() {
        return eventId;
    }

    public List<EventRewardModel> getTipUsers() {
        return tipUsers;
    }

    public String getHeadPhotoPrefix() {
        return headPhotoPrefix;
    }

    public int getTipUserCount() {
        return tipUserCount;
    }

    public int getOffSet() {
        return offSet;
    }
}
