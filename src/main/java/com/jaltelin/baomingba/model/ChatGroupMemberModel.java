/*
 * Persists one chat group member as a row of the ActiveAndroid table ChatGroupMemberModel, pairing
 * the userId key with this app's own profile fields (server id, avatar, nickname, remark name,
 * homepage, relationship) and an updateTime stamp. The COLUMN_ constants give the column names to
 * the @Column annotations, so changing a constant renames that column in the schema. Because
 * userId is unique with REPLACE on conflict, saving a new member whose userId already has a row
 * overwrites that row rather than adding a second one.
 */
package com.jaltelin.baomingba.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "ChatGroupMemberModel")
public class ChatGroupMemberModel extends Model {
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_BMB_USER_ID = "bmbUserId";
    public static final String COLUMN_BMB_AVATAR = "bmbAvatar";
    public static final String COLUMN_BMB_NICKNAME = "bmbNickname";
    public static final String COLUMN_BMB_REMARK_NAME = "bmbRemarkName";
    public static final String COLUMN_BMB_HOMEPAGE = "bmbHomepage";
    public static final String COLUMN_BMB_RELATIONSHIP = "bmbRelationship";
    public static final String COLUMN_UPDATE_TIME = "updateTime";

    /**
     * Indexed unique key: when an insert hits an existing userId, SQLite deletes the old row and
     * writes the new one, so the table holds at most one row per userId.
     */
    @Column(index = true, name = COLUMN_USER_ID, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    String userId;

    /**
     * userId是融云的id
     * bmbUserId是我们服务器的id
     */
    @Column(name = COLUMN_BMB_USER_ID)
    String bmbUserId;
    @Column(name = COLUMN_BMB_AVATAR)
    String bmbAvatar;
    @Column(name = COLUMN_BMB_NICKNAME)
    String bmbNickname;
    @Column(name = COLUMN_BMB_REMARK_NAME)
    String bmbRemarkName;
    @Column(name = COLUMN_BMB_HOMEPAGE)
    String bmbHomepage;
    /**
     * 跟我的关系，-1为不是好友，1为我关注他，2为我的粉丝，3是互相关注
     */
    @Column(name = COLUMN_BMB_RELATIONSHIP)
    int bmbRelationship;
    /**
     * A plain long with no other default, so a member saved without calling setUpdateTime or the
     * full constructor stores 0.
     */
    @Column(name = COLUMN_UPDATE_TIME)
    long updateTime;

    public void setBmbAvatar(String bmbAvatar) {
        this.bmbAvatar = bmbAvatar;
    }

    public void setBmbHomepage(String bmbHomepage) {
        this.bmbHomepage = bmbHomepage;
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

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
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

    /**
     * The no-argument constructor lets the ORM build instances when it loads rows; every field
     * stays null or 0 until it is set.
     */
    public ChatGroupMemberModel() {

    }

    public ChatGroupMemberModel(String userId, String bmbUserId, String bmbAvatar, String bmbNickname, String bmbRemarkName, String bmbHomepage, int bmbRelationship, long updateTime) {
        this.userId = userId;
        this.bmbUserId = bmbUserId;
        this.bmbAvatar = bmbAvatar;
        this.bmbNickname = bmbNickname;
        this.bmbRemarkName = bmbRemarkName;
        this.bmbHomepage = bmbHomepage;
        this.bmbRelationship = bmbRelationship;
        this.updateTime = updateTime;
    }
}
