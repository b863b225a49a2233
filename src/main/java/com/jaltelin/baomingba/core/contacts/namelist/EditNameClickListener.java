/*
 * Trims the activity's name input and, if validateName accepts it, calls presenter.updateName with
 * nameListId in mode 1 or submit in mode 2; any other mode does nothing.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.view.View;

class EditNameClickListener implements View.OnClickListener {
    EditNameClickListener(EditNameActivity activity) {
        this.activity = activity;
    }

    final EditNameActivity activity;

    @Override
    public void onClick(View v) {
        String name = activity.nameInput.getText().toString().trim();
        if (activity.validateName(name)) {
            if (activity.mode == 1) {
                activity.presenter.updateName(activity.nameListId, name);
            }
            if (activity.mode == 2) {
                activity.submit();
            }
        }
    }
}
