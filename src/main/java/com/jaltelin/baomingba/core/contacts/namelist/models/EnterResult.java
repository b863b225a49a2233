/*
 * Serializable holder for four counts (group user limit, activities, fans, friends), each set and
 * read through plain accessors with no checks, so an unset count reads as 0.
 */
package com.jaltelin.baomingba.core.contacts.namelist.models;

import java.io.Serializable;

public class EnterResult implements Serializable {
    /**
     * Fields are package-private, so classes in this package can also read or write them directly.
     */
    int groupUserLimit;
    int activityCount;
    int fansCount;
    int friendCount;

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public void setGroupUserLimit(int groupUserLimit) {
        this.groupUserLimit = groupUserLimit;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public int getGroupUserLimit() {
        return groupUserLimit;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public int getFansCount() {
        return fansCount;
    }
}
