/*
 * When the watched view gains focus, SetChargeActivity.selectOfflinePath is called; losing focus
 * is ignored.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.view.View;

class OfflineChargeFocusListener implements View.OnFocusChangeListener {

    final SetChargeActivity activity;

    OfflineChargeFocusListener(SetChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.selectOfflinePath();
        }
    }
}
