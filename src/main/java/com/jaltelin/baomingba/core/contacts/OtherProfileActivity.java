/*
 * Opens another user's homepage from a FragmentActivity, given the user id in any form.
 */
package com.jaltelin.baomingba.core.contacts;

import android.support.v4.app.FragmentActivity;

import com.jaltelin.baomingba.utils.NavigationUtils;

/**
 * Another user's profile: the user's homepage (HomePageActivity) shows it.
 */
public class OtherProfileActivity {

    public static void lunch(FragmentActivity activity, Object userId) {
        // The id is turned into text with String.valueOf, so a null id becomes the text "null".
        activity.startActivity(NavigationUtils.createHomePageIntent(activity, String.valueOf(userId)));
    }
}
