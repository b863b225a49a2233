/*
 * Dialog button handler that discards the fragment's local draft and closes the screen, reading
 * the presenter and model straight from the fragment's fields.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class DeleteDraftAndFinishListener implements DialogClickListener {
    final BallotFragment fragment;

    DeleteDraftAndFinishListener(BallotFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Removes the stored draft for this model, then closes the host activity, whatever action was
     * chosen.
     */
    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The draft is deleted first. The fragment must still be attached here, because
        // getActivity() is used on the next line.
        this.fragment.presenter.deleteLocalDraft(this.fragment.model);
        this.fragment.getActivity().finish();
    }
}
