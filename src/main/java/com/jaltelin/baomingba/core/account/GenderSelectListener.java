/*
 * Applies a choice from the gender selection dialog to PersonInfoActivity by showing its text and
 * storing a numeric sex code on currentUser.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class GenderSelectListener implements DialogSelectionListener {
    final PersonInfoActivity activity;

    GenderSelectListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(SmartDialog smartDialog, View view, int i, CharSequence content) {
        activity.mGender.setText(content);
        // The zero-based list position is shifted by one, so position 0 stores 1 and position 1
        // stores 2.
        activity.currentUser.setSex(i + 1);
    }
}
