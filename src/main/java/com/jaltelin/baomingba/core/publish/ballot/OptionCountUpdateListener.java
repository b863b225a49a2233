/*
 * Dialog button handler that resets the fragment's vote-limit control to the current number of
 * options, whichever action was pressed.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class OptionCountUpdateListener implements DialogClickListener {
    final BallotFragment fragment;

    OptionCountUpdateListener(BallotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        this.fragment.numLimitView.setNum(this.fragment.options.size());
    }
}
