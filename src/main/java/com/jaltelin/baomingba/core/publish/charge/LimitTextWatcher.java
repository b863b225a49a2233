/*
 * On each edit, copies the money value of the activity's charge-limit input into
 * offlineChargeLimit, reading the field itself rather than the Editable.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.text.Editable;

class LimitTextWatcher extends EditableTextWatcher {

    final ChargeSettingActivity activity;

    LimitTextWatcher(ChargeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextEdited(Editable s) {
        activity.offlineChargeLimit = activity.mChargeLimitET.getInputMoney();
    }

}
