/*
 * Describes one name list as the server delivers it: its id, name, creation and update times, a
 * member count and the member id strings. Each field is plain state, written by a setter and read
 * by a getter with no computation.
 */
package com.jaltelin.baomingba.network.response.fans;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 名单列表返回
 */
public class NameListResponse {
    long createTime;
    String name;
    /**
     * fastjson reads and writes this field under the JSON key id, so the name nameListId never
     * appears on the wire. Changing the annotation value breaks parsing of that key.
     */
    @JSONField(name = "id")
    int nameListId;
    long updateTime;
    /**
     * Set separately from userIds, so nothing here keeps this count equal to userIds.size().
     */
    int userCount;
    List<String> userIds;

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

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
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

    public List<String> getUserIds() {
        return userIds;
    }
}
