/*
 * Records that a user belongs to a group as one (groupId, userId, updateTime) row of the
 * ActiveAndroid table ChatGroupRelationshipModel, linking groups and members by their string ids.
 * Neither id column is indexed or unique, so the table itself does not stop the same pair from
 * being saved twice, and a lookup by either id has no index to use.
 */
package com.jaltelin.baomingba.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "ChatGroupRelationshipModel")
public class ChatGroupRelationshipModel extends Model{
    public final static String COLUMN_GROUP_ID = "groupId";
    public final static String COLUMN_USER_ID = "userId";
    public final static String COLUMN_UPDATE_TIME = "updateTime";

    @Column(name = COLUMN_GROUP_ID)
    String groupId;
    @Column(name = COLUMN_USER_ID)
    String userId;
    @Column(name = COLUMN_UPDATE_TIME)
    long updateTime;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ChatGroupRelationshipModel(String groupId, String userId, long updateTime) {

        this.groupId = groupId;
        this.userId = userId;
        this.updateTime = updateTime;
    }

    public ChatGroupRelationshipModel() {
    }

    public String getGroupId() {

        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
