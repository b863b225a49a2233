/*
 * Holds the user list of a fans-list reply. The setter stores the list and the getter returns it;
 * it stays null if the reply has no users key.
 */
package com.jaltelin.baomingba.network.response.fans;

import com.jaltelin.baomingba.core.contacts.namelist.models.FansInfoModel;

import java.util.List;

/**
 * 粉丝列表返回实体.
 */
public class FansListResponse {
    List<FansInfoModel> users;

    public void setUsers(List<FansInfoModel> users) {
        this.users = users;
    }

    public List<FansInfoModel> getUsers() {
        return users;
    }
}
