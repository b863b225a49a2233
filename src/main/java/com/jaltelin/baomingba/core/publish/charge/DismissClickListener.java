/*
 * Close button handler for ChargeRationPopupWindow; a click simply dismisses the popup.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ChargeRationPopupWindow popup;

    DismissClickListener(ChargeRationPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
