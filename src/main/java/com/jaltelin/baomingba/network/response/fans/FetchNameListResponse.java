/*
 * Wraps the groups list of a name-list fetch reply. The field stays null until setGroups runs, so
 * callers of getGroups must handle null.
 */
package com.jaltelin.baomingba.network.response.fans;

import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;

import java.util.List;

/**
 *
 * 名单集合
 */
public class FetchNameListResponse {

    List<NameListModel> groups;

    public void setGroups(List<NameListModel> groups) {
        this.groups = groups;
    }

    public List<NameListModel> getGroups() {
        return groups;
    }
}
