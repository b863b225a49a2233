/*
 * Bean for a group-detail response that carries a list of FriendUserModel entries; the setter
 * stores and the getter returns the same list reference.
 */
package com.jaltelin.baomingba.network.response.chat;

import com.jaltelin.baomingba.model.FriendUserModel;

import java.util.List;

public class GroupDetailResponse {
    List<FriendUserModel> userBasicInfos;

    public void setUserBasicInfos(List<FriendUserModel> userBasicInfos) {
        this.userBasicInfos = userBasicInfos;
    }

    public List<FriendUserModel> getUserBasicInfos() {
        return userBasicInfos;
    }
}
