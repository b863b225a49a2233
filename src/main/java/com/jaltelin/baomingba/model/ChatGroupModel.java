/*
 * Stores a chat group id and an updateTime stamp in the ActiveAndroid table ChatGroupModel.
 * groupId is indexed for lookups but, unlike userId in the member table, has no unique constraint,
 * so saving two objects with the same groupId leaves two rows.
 */
package com.jaltelin.baomingba.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "ChatGroupModel")
public class ChatGroupModel extends Model {
    public static final String COLUMN_GROUP_ID = "groupId";
    public static final String COLUMN_UPDATE_TIME = "updateTime";

    @Column(index = true, name = COLUMN_GROUP_ID)
    String groupId;
    @Column(name = COLUMN_UPDATE_TIME)
    long updateTime;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public ChatGroupModel(String groupId, long updateTime) {
        this.groupId = groupId;
        this.updateTime = updateTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public ChatGroupModel() {
    }
}
