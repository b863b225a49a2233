/*
 * Request body for changing a name list. It carries the list's id and name, the user ids to add
 * and to remove as two separate lists, and related activity ids. It has no logic: callers fill the
 * fields before sending, and any list they leave unset stays null.
 */
package com.jaltelin.baomingba.model;

import java.util.List;

/**
 * 名单修改请求体
 */
public class NameListUpdateForm {

    int id;
    String name;
    /**
     * Holds only the users to add, not the full membership, and may be null. The same is true of
     * removedUserIds below.
     */
    List<String> addUserIds;
    List<String> removedUserIds;
    /**
     * May be null when the caller never sets it.
     */
    List<String> activityIds;

    public NameListUpdateForm() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getAddUserIds() {
        return addUserIds;
    }

    public void setAddUserIds(List<String> addUserIds) {
        this.addUserIds = addUserIds;
    }

    public List<String> getRemovedUserIds() {
        return removedUserIds;
    }

    public void setRemovedUserIds(List<String> removedUserIds) {
        this.removedUserIds = removedUserIds;
    }

    public List<String> getActivityIds() {
        return activityIds;
    }

    public void setActivityIds(List<String> activityIds) {
        this.activityIds = activityIds;
    }
}
