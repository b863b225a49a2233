/*
 * Wraps one name list returned by the server in a group object. The nested NameListDetail carries
 * its id, name, user count, creation and update times and the member user ids as strings, all
 * filled by fastjson through the setters. userCount and userIds are separate fields taken from the
 * response, and the code here never compares them. The list stays null when the response has no
 * userIds key.
 */
package com.jaltelin.baomingba.network.response.fans;

import java.util.List;

/**
 * 名单详情
 */
public class NameListDetailResponse {

    NameListDetail group;

    public NameListDetailResponse() {
    }

    public NameListDetail getGroup() {
        return group;
    }

    public void setGroup(NameListDetail group) {
        this.group = group;
    }

    /**
     * It is static so fastjson can create it on its own, without an enclosing response instance.
     */
    public static class NameListDetail {
        int id;
        String name;
        int userCount;
        long createTime;
        long updateTime;
        List<String> userIds;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public List<String> getUserIds() {
            return userIds;
        }

        public void setUserIds(List<String> userIds) {
            this.userIds = userIds;
        }
    }
}
