/*
 * Holds one inviter's user id, name, avatar and note; all four start null and are only read and
 * written through plain accessors.
 */
package com.jaltelin.baomingba.model;

/**
 * 邀请我成为好友的人
 */
public class ContactInviterModel {

    String userId;
    String username;
    String avatar;
    String note;

    public ContactInviterModel() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
