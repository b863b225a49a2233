/*
 * Handles the phone number search reply and always hides the loading view first. On success it
 * replaces the results with the parsed "users" array, and on failure it empties them. Either way
 * the list is redrawn.
 */
package com.jaltelin.baomingba.core.contacts;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.model.ContactPhoneFriend;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

/**
 * Users found by phone number: the "users" array replaces the results.
 */
class SearchResultCallback extends ApiSubscriber<JSONObject> {
    final SearchUserActivity activity;

    SearchResultCallback(SearchUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        activity.dismissLoadingView();
        // Clearing first means a reply without a users array shows no results rather than those of
        // the previous search.
        activity.results.clear();
        JSONArray array = json.getJSONArray("users");
        if (array != null) {
            // Re-serialising the array and parsing it again gives typed ContactPhoneFriend
            // objects.
            activity.results.addAll(JSON.parseArray(array.toJSONString(), ContactPhoneFriend.class));
        }
        activity.resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(NetworkResponse response) {
        activity.dismissLoadingView();
        activity.results.clear();
        activity.resultAdapter.notifyDataSetChanged();
    }
}
