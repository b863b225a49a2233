/*
 * ActiveAndroid table of members, looked up by bmbUserId, holding profile fields, a pinyin string
 * and a needSync flag for rows still waiting on details. The pinyinSource value picks the
 * displayed name: getShowName and getName return the remark, original name or nickname for sources
 * 1 to 3, and the pinyin otherwise, while getNamePinyin always returns the pinyin. DatabaseManager
 * creates placeholder rows holding only an id and needSync, then overwrites them field by field on
 * later upserts or contact syncs.
 */
package com.jaltelin.baomingba.core.contacts.namelist.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.jaltelin.baomingba.core.contacts.HasNamePinyin;
import com.jaltelin.baomingba.core.prototype.BaseView;

import java.io.Serializable;

@Table(name = MemberModel.TABLE_NAME)
public class MemberModel extends Model implements HasNamePinyin, BaseView, Serializable {
    public static final String TABLE_NAME = "MemberModel";

    public static final String COLUMN_BMB_USER_ID = "bmbUserId";
    public static final String COLUMN_BMB_AVATAR = "bmbAvatar";
    public static final String COLUMN_BMB_NICKNAME = "bmbNickname";
    public static final String COLUMN_BMB_REMARK_NAME = "bmbRemarkName";
    public static final String COLUMN_BMB_HOMEPAGE = "bmbHomepage";
    public static final String COLUMN_BMB_RELATIONSHIP = "bmbRelationship";
    public static final String COLUMN_UPDATE_TIME = "updateTime";
    public static final String COLUMN_NEED_SYNC = "needSync";
    public static final String COLUMN_PIN_YIN = "pinyin";
    public static final String COLUMN_PIN_YIN_SOURCE = "pinyinSource";
    public static final String COLUMN_NAME = "bmbName";

    //自身
    public static final int RELATION_SELF = 1;
    //已确认的朋友
    public static final int RELATION_FRIEND_CONFIRMED = 2;
    //双方都未确认,没有关系
    public static final int RELATION_NOT_YET_FRIEND = 3;

    /**
     * Indexed and unique; on a unique conflict SQLite's REPLACE deletes the older row and inserts
     * the new one, so saving a second object with the same bmbUserId replaces the first row
     * instead of failing.
     */
    @Column(name = COLUMN_BMB_USER_ID, index = true, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    String bmbUserId;

    @Column(name = COLUMN_BMB_AVATAR)
    String bmbAvatar;

    @Column(name = COLUMN_BMB_NICKNAME)
    String bmbNickname;

    @Column(name = COLUMN_BMB_REMARK_NAME)
    String bmbRemarkName;

    @Column(name = COLUMN_BMB_HOMEPAGE)
    String bmbHomepage;

    @Column(name = COLUMN_BMB_RELATIONSHIP)
    int bmbRelationship;

    @Column(name = COLUMN_UPDATE_TIME)
    long updateTime;

    @Column(name = COLUMN_NAME)
    String bmbName;

    @Column(name = COLUMN_PIN_YIN)
    String pinyin;

    /**
     * Picks the name getShowName returns; 0, the default for a new object, falls through to the
     * pinyin case.
     */
    @Column(name = COLUMN_PIN_YIN_SOURCE)
    int pinyinSource;

    /**
     * Set true on placeholder rows created from bare ids; DatabaseManager.getNeedSyncMemberIds
     * collects the rows where it is true.
     */
    @Column(name = COLUMN_NEED_SYNC)
    boolean needSync;

    public MemberModel(String bmbUserId, String bmbAvatar, String bmbNickname, String bmbRemarkName, String bmbHomepage, int bmbRelationship, long updateTime, String bmbName, String pinyin, int pinyinSource, boolean needSync) {
        this.bmbUserId = bmbUserId;
        this.bmbAvatar = bmbAvatar;
        this.bmbNickname = bmbNickname;
        this.bmbRemarkName = bmbRemarkName;
        this.bmbHomepage = bmbHomepage;
        this.bmbRelationship = bmbRelationship;
        this.updateTime = updateTime;
        this.bmbName = bmbName;
        this.pinyin = pinyin;
        this.pinyinSource = pinyinSource;
        this.needSync = needSync;
    }

    /**
     * ActiveAndroid instantiates models through a no-arg constructor when loading rows.
     */
    public MemberModel() {
    }

    public void setBmbAvatar(String bmbAvatar) {
        this.bmbAvatar = bmbAvatar;
    }

    public void setBmbHomepage(String bmbHomepage) {
        this.bmbHomepage = bmbHomepage;
    }

    public void setBmbName(String bmbName) {
        this.bmbName = bmbName;
    }

    public void setBmbNickname(String bmbNickname) {
        this.bmbNickname = bmbNickname;
    }

    public void setBmbRelationship(int bmbRelationship) {
        this.bmbRelationship = bmbRelationship;
    }

    public void setBmbRemarkName(String bmbRemarkName) {
        this.bmbRemarkName = bmbRemarkName;
    }

    public void setBmbUserId(String bmbUserId) {
        this.bmbUserId = bmbUserId;
    }

    public void setNeedSync(boolean needSync) {
        this.needSync = needSync;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPinyinSource(int pinyinSource) {
        this.pinyinSource = pinyinSource;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getBmbUserId() {
        return bmbUserId;
    }

    public String getBmbAvatar() {
        return bmbAvatar;
    }

    public String getBmbNickname() {
        return bmbNickname;
    }

    public String getBmbRemarkName() {
        return bmbRemarkName;
    }

    public String getBmbHomepage() {
        return bmbHomepage;
    }

    public int getBmbRelationship() {
        return bmbRelationship;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getBmbName() {
        return bmbName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getPinyinSource() {
        return pinyinSource;
    }

    public boolean isNeedSync() {
        return needSync;
    }

    /**
     * A display name chosen by pinyinSource, not the raw bmbName; use getBmbName for that.
     */
    public String getName() {
        return getShowName();
    }

    @Override
    public String getNamePinyin() {
        // Returns pinyin whatever pinyinSource holds.
        return pinyin;
    }

    public String getShowName() {
        // No fallback between names: source 1 returns bmbRemarkName as stored, null included, and
        // any value outside 1 to 3 returns the pinyin string itself.
        switch (pinyinSource) {
            case 1://remark
                return bmbRemarkName;
            case 2://original
                return bmbName;
            case 3://nickname
                return bmbNickname;
            default:
                return pinyin;
        }
    }
}
