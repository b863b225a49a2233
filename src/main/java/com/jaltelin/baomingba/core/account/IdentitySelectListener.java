/*
 * Applies the identity dialog choice to PersonInfoActivity; the label, the school row, the stored
 * student flag and the red reminder spot all follow the selected position.
 */
package com.jaltelin.baomingba.core.account;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class IdentitySelectListener implements DialogSelectionListener {
    final PersonInfoActivity activity;

    IdentitySelectListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(SmartDialog smartDialog, View view, int i, CharSequence content) {
        activity.mIdentity.setText(content);
        // Only position 1 shows the school row; every other position hides it.
        activity.mSchoolWrapper.setVisibility(1 == i ? View.VISIBLE : View.GONE);
        activity.currentUser.setStudentFlag(i);
        // The flag is read back from currentUser after the update, and the spot is shown only when
        // it equals -1.
        activity.identityRedSpot.setVisibility(
                -1 == activity.currentUser.getStudentFlag()
                        ? View.VISIBLE : View.GONE);
    }
}
