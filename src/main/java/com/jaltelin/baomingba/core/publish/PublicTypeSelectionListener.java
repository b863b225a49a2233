/*
 * Stores the list position chosen in the public-type dialog as the event's public type and
 * refreshes the access label.
 */
package com.jaltelin.baomingba.core.publish;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class PublicTypeSelectionListener implements DialogSelectionListener {
    final PublishFragment fragment;

    PublicTypeSelectionListener(PublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(SmartDialog smartDialog, View itemView, int which, CharSequence text) {
        // Picking the current type again does nothing, so updateAccessText runs only on a real
        // change; the index is stored as is.
        if (fragment.eventModel.getPublicType() != which) {
            fragment.eventModel.setPublicType(which);
            fragment.updateAccessText(false);
        }
    }

}
