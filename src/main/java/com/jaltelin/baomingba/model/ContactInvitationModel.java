/*
 * Carries one friend invitation read from JSON under short keys; it is not an ActiveAndroid table.
 * status holds one of the Status numbers, and getName picks remark before username for display.
 */
package com.jaltelin.baomingba.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 
 * @not save in DB
 */
public class ContactInvitationModel implements Serializable {

    /**
     * Invitation states numbered 1 to 4; status holds one of these getValue() numbers, with no
     * range check when it is set.
     */
    public enum Status {
        RegisteredAndNotInvited(1), RegisteredAndInvited(2), RegisteredAndSentInvitationToYou(3), RegisteredAndFriends(4)
        ;

        private int value;

        private Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @JSONField(name = "uid")
    String userId;

    @JSONField(name = "un")
    String username;

    @JSONField(name = "rm")
    String remark;

    @JSONField(name = "nt")
    String note;

    @JSONField(name = "hp")
    String avatar;

    @JSONField(name = "py")
    String pinyin;

    @JSONField(name = "st")
    int status;

    @JSONField(name = "ts")
    String timestamp;
    
    int id;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public ContactInvitationModel(String userId, String username, String remark, String note, String avatar, String pinyin, int status,
            String timestamp, int id) {
        super();
        this.userId = userId;
        this.username = username;
        this.remark = remark;
        this.note = note;
        this.avatar = avatar;
        this.pinyin = pinyin;
        this.status = status;
        this.timestamp = timestamp;
        this.id = id;
    }

    public ContactInvitationModel() {
        super();
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getRemark() {
        return remark;
    }

    public String getNote() {
        return note;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getId() {
        return id;
    }

    /**
     * Same rule as the friend model: a non-null remark comes first even if empty, then username,
     * then "", so the result is never null.
     */
    public String getName() {
        String result = "";
        if (getRemark() != null) {
            result = getRemark();
        } else {
            result = getUsername();
        }
        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * Returns getName(), so the string form is never null.
     */
    @Override
    public String toString() {
        return getName();
    }
}
