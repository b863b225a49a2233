/*
 * Maps the chosen validate-id list item to a type and stores it on the event model, refreshing the
 * label only when the type changes.
 */
package com.jaltelin.baomingba.core.publish;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class ValidateIdTypeSelectionListener implements DialogSelectionListener {
    final PublishFragment fragment;

    ValidateIdTypeSelectionListener(PublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(SmartDialog smartDialog, View itemView, int which, CharSequence text) {
        // the third list item stands for validate id type 3
        if (which == 2) {
            which = 3;
        }
        // Positions 0 and 1 are stored unchanged, so type 2 is never set from this dialog, and
        // picking the current type again does nothing.
        if (fragment.eventModel.getValidateIdType() != which) {
            fragment.eventModel.setValidateIdType(which);
            fragment.updateValidateIdText(false);
        }
    }

}
