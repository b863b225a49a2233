/*
 * Describes a phone contact read from JSON under short keys, with its status, avatar, pinyin and
 * user id. It implements HasNamePinyin by returning pinyin, and its display name is just the
 * username.
 */
package com.jaltelin.baomingba.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.core.contacts.HasNamePinyin;

import java.io.Serializable;

public class ContactPhoneFriend implements HasNamePinyin, Serializable {

    @JSONField(name = "ph")
    String phone;

    @JSONField(name = "un")
    String username;

    @JSONField(name = "st")
    int status;

    @JSONField(name = "hp")
    String avatar;

    @JSONField(name = "py")
    String pinyin;

    @JSONField(name = "uid")
    String userId;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public ContactPhoneFriend(String phone, String username, int status, String avatar, String pinyin, String userId) {
        super();
        this.phone = phone;
        this.username = username;
        this.status = status;
        this.avatar = avatar;
        this.pinyin = pinyin;
        this.userId = userId;
    }

    public ContactPhoneFriend() {
        super();
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public int getStatus() {
        return status;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Unlike the other contact models, there is no remark fallback and no null guard, so this can
     * return null.
     */
    public String getName() {
        return getUsername();
    }

    @Override
    public String getNamePinyin() {
        return getPinyin();
    }

    /**
     * Same numbering as the invitation states, plus NotRegistered(5); status stores one of these
     * getValue() numbers.
     */
    public enum Status {
        RegisteredAndNotInvited(1), RegisteredAndInvited(2), RegisteredAndSentInvitationToYou(3), RegisteredAndFriends(4), NotRegistered(5)
        ;

        private int value;

        private Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Returns the username directly, which may be null.
     */
    @Override
    public String toString() {
        return getUsername();
    }
}
