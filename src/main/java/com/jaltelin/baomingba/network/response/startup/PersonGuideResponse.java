/*
 * Holds a list of user guide models and a status string for them. The status is a free String;
 * nothing here checks it against the items or limits its values.
 */
package com.jaltelin.baomingba.network.response.startup;

import com.jaltelin.baomingba.model.UserGuideModel;

import java.util.List;

public class PersonGuideResponse {
    List<UserGuideModel> userGuideItems;
    String userGuideStatus;

    public void setUserGuideItems(List<UserGuideModel> userGuideItems) {
        this.userGuideItems = userGuideItems;
    }

    public void setUserGuideStatus(String userGuideStatus) {
        this.userGuideStatus = userGuideStatus;
    }

    public String getUserGuideStatus() {
        return userGuideStatus;
    }

    public List<UserGuideModel> getUserGuideItems() {
        return userGuideItems;
    }
}
