/*
 * Writes a tier's charge field into its ChargeRationModel on every edit, parsing the text as a
 * double.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.text.Editable;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.ChargeRationModel;
import com.jaltelin.baomingba.utils.StringUtil;

class ChargeTextWatcher extends EditableTextWatcher {

    final ChargeRationAdapter adapter;
    final ChargeRationModel model;

    ChargeTextWatcher(ChargeRationAdapter adapter, ChargeRationModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onTextEdited(Editable s) {
        // Blank text counts as a charge of 0.0.
        if (StringUtil.isBlank(s.toString()))
            model.setCharge(0.0);
        else {
            try {
                // Double.valueOf accepts forms such as "12.5" or "1e2", which gives 100.0.
                model.setCharge(Double.valueOf(s.toString()));
            } catch (Exception e) {
                model.setCharge(0.0);
                ToastUtil.show(adapter.context,
                        adapter.context.getString(R.string.charge_settings_input_error),
                        Toast.LENGTH_SHORT);
            }
        }
    }
}
