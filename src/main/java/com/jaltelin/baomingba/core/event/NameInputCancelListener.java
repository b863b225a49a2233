/*
 * Dialog click listener constructed with EventDetailActivity. It ends the dialog without reading
 * any input from it and without changing any state of the activity.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class NameInputCancelListener implements DialogClickListener {

    final EventDetailActivity activity;

    NameInputCancelListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // Closes only the clicked dialog, whatever button was pressed, and does nothing else.
        dialog.dismiss();
    }

}
