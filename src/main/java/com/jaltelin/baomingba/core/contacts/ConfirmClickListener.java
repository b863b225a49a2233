/*
 * Ends the friend picker with RESULT_OK and hands the selected friends back to the starting
 * activity under the INTENT_SELECTED_FRIENDS extra.
 */
package com.jaltelin.baomingba.core.contacts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Returns the chosen friends (INTENT_SELECTED_FRIENDS) to the caller.
 */
class ConfirmClickListener implements View.OnClickListener {
    final FriendPickerActivity activity;

    ConfirmClickListener(FriendPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        // Whatever selectedFriends holds at the moment of the tap is returned, including an empty
        // selection.
        data.putExtra("INTENT_SELECTED_FRIENDS", activity.selectedFriends);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
