/*
 * Dialog button handler that finishes the hosting activity whichever action was pressed, without
 * saving anything.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class FinishActivityListener implements DialogClickListener {
    final BallotFragment fragment;

    FinishActivityListener(BallotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        this.fragment.getActivity().finish();
    }
}
