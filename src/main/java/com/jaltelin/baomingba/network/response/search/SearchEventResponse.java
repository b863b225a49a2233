/*
 * Holds a single list of search event models named activities, null until setActivities stores
 * one.
 */
package com.jaltelin.baomingba.network.response.search;

import com.jaltelin.baomingba.model.discover.SearchEventModel;

import java.util.List;

public class SearchEventResponse {
    List<SearchEventModel> activities;

    public void setActivities(List<SearchEventModel> activities) {
        this.activities = activities;
    }

    public List<SearchEventModel> getActivities() {
        return activities;
    }
}
