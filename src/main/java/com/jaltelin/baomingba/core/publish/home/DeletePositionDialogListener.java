/*
 * Dialog click handler that deletes the scene at a fixed position in the presenter's otherScenes
 * list when the dialog is clicked.
 */
package com.jaltelin.baomingba.core.publish.home;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class DeletePositionDialogListener implements DialogClickListener {
    final HomePublishFragment fragment;
    /**
     * Index into otherScenes, captured when the dialog was built.
     */
    final int position;

    DeletePositionDialogListener(HomePublishFragment homePublishFragment, int i) {
        this.fragment = homePublishFragment;
        this.position = i;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
        this.fragment.presenter.deleteScene(this.position);
    }
}
