/*
 * Handles the agree button of the fee-consent dialog built by ChargeTypeSelectListener: a click
 * switches the screen to charge type 5 through the selection listener's activity, whichever button
 * delivered it.
 */
package com.jaltelin.baomingba.core.publish.charge;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class PayConfirmListener implements DialogClickListener {

    final ChargeTypeSelectListener selectionListener;

    PayConfirmListener(ChargeTypeSelectListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction which) {
        selectionListener.activity.showChargeType(5);
    }
}
