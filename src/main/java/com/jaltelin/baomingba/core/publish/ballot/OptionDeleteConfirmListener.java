/*
 * Completes a confirmed delete. It removes the option at the captured position and locks the
 * remaining options when two or fewer are left. It then notifies the listener and redraws through
 * setOptions.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.model.event.BallotOptionModel;

class OptionDeleteConfirmListener implements DialogClickListener {
    final OptionDeleteClickListener deleteListener;

    OptionDeleteConfirmListener(OptionDeleteClickListener x1) {
        deleteListener = x1;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        deleteListener.adapter.options.remove(deleteListener.position);
        //剩余不超过2个选项时，均不可删除
        if (deleteListener.adapter.options.size() <= 2) {
            // For example, deleting one of three leaves two, and both become non-cancelable.
            // setOptions then skips re-enabling them because the size is not above 2.
            for (BallotOptionModel model : deleteListener.adapter.options) {
                model.setCancelable(false);
            }
        }
        deleteListener.adapter.listener.onOptionsChanged();
        // Passes false, so no row takes focus after a delete.
        deleteListener.adapter.setOptions(deleteListener.adapter.options, false);
    }
}
