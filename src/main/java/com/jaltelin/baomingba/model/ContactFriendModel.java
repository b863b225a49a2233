/*
 * Stores a friend in the ActiveAndroid table ContactFriendModel and maps the same fields to short
 * fastjson keys. The display name prefers the remark over the username. getNamePinyin exposes the
 * pinyin field for HasNamePinyin. mergeContactAndSave copies new data onto an existing object and
 * saves it, and getContactsSize counts the stored rows.
 */
package com.jaltelin.baomingba.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.core.contacts.HasNamePinyin;

import java.io.Serializable;

/**
 * 
 * @save in DB
 */

@Table(name = "ContactFriendModel")
public class ContactFriendModel extends Model implements HasNamePinyin, Serializable {

    @Column(name = "userId")
    @JSONField(name = "uid")
    String userId;

    @Column(name = "username")
    @JSONField(name = "un")
    String username;

    @Column(name = "remark")
    @JSONField(name = "rm")
    String remark;

    @Column(name = "source")
    @JSONField(name = "sr")
    int source;

    @Column(name = "avatar")
    @JSONField(name = "hp")
    String avatar;

    @Column(name = "pinyin")
    @JSONField(name = "py")
    String pinyin;

    @Column(name = "note")
    @JSONField(name = "nt")
    String note;

    boolean isSynced = false;

    /**
     * Where the friend came from; getValue gives the int kept in the source field.
     */
    public enum FriendSource {
        Homepage(0), PhoneContact(1), WechatFriend(2), FromEvent(3), FromSearch(4), FromScan(5), FromRecommend(6), FromRadar(7)
        ;

        private int value;

        private FriendSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a source int back to its label; cases 0 to 7 match the enum values, and any other
         * number gives an empty string.
         */
        public static String getString(int n) {
            String result = "";
            switch (n) {
                case 0:
                    result = "来自个人主页";
                    break;
                case 1:
                    result = "来自手机联系人";
                    break;
                case 2:
                    result = "来自微信好友";
                    break;
                case 3:
                    result = "来自活动";
                    break;
                case 4:
                    result = "来自帐号查找";
                    break;
                case 5:
                    result = "来自扫一扫";
                    break;
                case 6:
                    result = "来自系统推荐";
                    break;
                case 7:
                    result = "来自雷达";
                    break;
                default:
                    result = "";
            }
            return result;
        }
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public void setSource(int source) {
        this.source = source;
    }

    public void setSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public ContactFriendModel(String userId, String username, String remark, int source, String avatar, String pinyin, String note,
            boolean isSynced) {
        super();
        this.userId = userId;
        this.username = username;
        this.remark = remark;
        this.source = source;
        this.avatar = avatar;
        this.pinyin = pinyin;
        this.note = note;
        this.isSynced = isSynced;
    }

    public ContactFriendModel() {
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

    public int getSource() {
        return source;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getNote() {
        return note;
    }

    public boolean isSynced() {
        return isSynced;
    }

    /**
     * Copies every field except userId from from onto to, marks to as synced, saves it and returns
     * it, so the target keeps its own userId. Both arguments must be non-null.
     */
    public static ContactFriendModel mergeContactAndSave(ContactFriendModel to, ContactFriendModel from) {
        to.setAvatar(from.getAvatar());
        to.setNote(from.getNote());
        to.setPinyin(from.getPinyin());
        to.setRemark(from.getRemark());
        to.setSource(from.getSource());
        to.setUsername(from.getUsername());
        to.setSynced(true);
        to.save();
        return to;
    }

    /**
     * A non-null remark wins even when empty, otherwise username is used, and a null result
     * becomes "". Example: remark null and username "abc" gives "abc".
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

    @Override
    public String getNamePinyin() {
        return getPinyin();
    }

    /**
     * Returns the display name, which is never null.
     */
    @Override
    public String toString() {
        return getName();
    }
    
    /**
     * Runs a select over every row and counts the loaded list, so the cost grows with the table.
     */
    public static int getContactsSize(){
        return new Select().from(ContactFriendModel.class).execute().size();
    }
}
