/*
 * Dialog click handler whose onClick has an empty body, so choosing that dialog action starts no
 * work in the fragment.
 */
package com.jaltelin.baomingba.core.publish.home;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class EmptyDialogListener implements DialogClickListener {
    final HomePublishFragment fragment;

    EmptyDialogListener(HomePublishFragment homePublishFragment) {
        this.fragment = homePublishFragment;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
    }
}
