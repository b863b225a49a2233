/*
 * Carries two separate lists from one reply: members, typed as OrgMemberModel, and users, typed as
 * FigureListItem. Each is filled by its own setter and read back unchanged.
 */
package com.jaltelin.baomingba.network.response.fans;

import com.jaltelin.baomingba.model.FigureListItem;
import com.jaltelin.baomingba.model.OrgMemberModel;

import java.util.List;

/**
 *
 * 机构成员和固定人员列表集合
 */
public class FigureListResponse {

    /**
     * Stays null when the reply omits this key, whatever the users list below holds.
     */
    List<OrgMemberModel> members;
    List<FigureListItem> users;

    public void setMembers(List<OrgMemberModel> members) {
        this.members = members;
    }

    public void setUsers(List<FigureListItem> users) {
        this.users = users;
    }

    public List<OrgMemberModel> getMembers() {
        return members;
    }

    public List<FigureListItem> getUsers() {
        return users;
    }
}
