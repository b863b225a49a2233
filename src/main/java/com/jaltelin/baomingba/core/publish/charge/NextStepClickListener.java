/*
 * Next-step handler for ChargeRationPopupWindow: runs the popup's ChargeCallback if one is set,
 * without dismissing the popup or checking the selection.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.view.View;

class NextStepClickListener implements View.OnClickListener {

    final ChargeRationPopupWindow popup;

    NextStepClickListener(ChargeRationPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.listener != null)
            popup.listener.execute();
    }
}
