/*
 * Parses the offline fee field into ChargeSettingActivity.offlineLimit as an int on each edit.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.text.Editable;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.utils.StringUtil;

class FeeTextWatcher extends EditableTextWatcher {

    final ChargeSettingActivity activity;

    FeeTextWatcher(ChargeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextEdited(Editable s) {
        // Blank text stores 0.
        if (StringUtil.isBlank(s.toString()))
            activity.offlineLimit = 0;
        else {
            try {
                activity.offlineLimit = Integer.valueOf(s.toString());
            } catch (NumberFormatException e) {
                ToastUtil.show(activity, activity.getString(R.string.charge_settings_must_be_number), Toast.LENGTH_SHORT);
            }
        }
    }
}
