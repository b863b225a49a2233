/*
 * Returns the picker's current selection to the caller as an OK result and closes the picker.
 */
package com.jaltelin.baomingba.core.contacts.friendPicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final FriendPickerActivity activity;

    ConfirmClickListener(FriendPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data=new Intent();
        // The list is stored as a Serializable extra, so the caller must read it back with this
        // exact key.
        data.putExtra("com.jaltelin.baomingba.core.contacts.friendPicker.FriendPickerActivity.friends", activity.selectedFriends);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
