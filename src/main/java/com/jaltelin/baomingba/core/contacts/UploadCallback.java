/*
 * Handles the server reply to the phone-contacts upload. Both outcomes close the activity's
 * loading view and redraw its list. Only success parses friend data first.
 */
package com.jaltelin.baomingba.core.contacts;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.network.callback.ContactsCallback;

/**
 * Answer to the phone contacts upload: the "friends" array tells which numbers are registered and
 * their friend status.
 */
class UploadCallback extends ContactsCallback {
    final PhoneContactsActivity activity;

    UploadCallback(PhoneContactsActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // The loading view is closed before parsing, so it is already gone if parseFriends throws.
        activity.dismissLoadingView();
        activity.parseFriends(json);
        activity.refreshList();
    }

    @Override
    public void onFailure(int errorType, JSONObject json) {
        activity.dismissLoadingView();
        Toast.makeText(activity, "获取通讯录好友失败", Toast.LENGTH_SHORT).show();
        // The list is redrawn on failure as well, with no friend data taken from this reply.
        activity.refreshList();
    }
}
