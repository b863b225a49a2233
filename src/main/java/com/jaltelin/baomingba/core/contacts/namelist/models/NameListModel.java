/*
 * ActiveAndroid table of name lists that fastjson also fills from server JSON, where the key id
 * lands in nameListId. nameListId is the server identifier that DatabaseManager matches on. getId,
 * inherited from Model, is the local row id; showUserIds uses it to find relationship rows
 * pointing back here.
 */
package com.jaltelin.baomingba.core.contacts.namelist.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

@Table(name = "NameListModel")
public class NameListModel extends Model implements Serializable {
    /**
     * COLUMN_ANCHOR names the same updateTime column; of these constants, DatabaseManager's
     * queries use COLUMN_NAME_LIST_ID.
     */
    public static String COLUMN_NAME_LIST_ID = "nameListId";
    public static String COLUMN_TITLE = "title";
    public static String COLUMN_NUMBER = "number";
    public static String COLUMN_ANCHOR = "updateTime";

    /**
     * Not declared unique; addOrUpdateNameList looks for an existing row before saving so each
     * server id keeps a single row.
     */
    @Column(name = "nameListId")
    @JSONField(name = "id")
    int nameListId;

    @Column(name = "name")
    @JSONField(name = "name")
    String name;

    @Column(name = "userCount")
    @JSONField(name = "userCount")
    int userCount;

    @Column(name = "updateTime")
    @JSONField(name = "updateTime")
    long updateTime;

    @Column(name = "createTime")
    @JSONField(name = "createTime")
    long createTime;

    public NameListModel(int nameListId, String name, int userCount, long updateTime, long createTime) {
        this.nameListId = nameListId;
        this.name = name;
        this.userCount = userCount;
        this.updateTime = updateTime;
        this.createTime = createTime;
    }

    public NameListModel() {
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameListId(int nameListId) {
        this.nameListId = nameListId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getNameListId() {
        return nameListId;
    }

    public String getName() {
        return name;
    }

    public int getUserCount() {
        return userCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Runs a fresh query on each call for relationship rows whose NameListModel column holds this
     * row's local id.
     */
    List<RelationshipModel> showUserIds() {
        return getMany(RelationshipModel.class, "NameListModel");
    }
}
