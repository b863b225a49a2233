/*
 * Keeps a tier's user-count limit in its ChargeRationModel in step with the count field, parsing
 * the text as an int.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.text.Editable;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.ChargeRationModel;
import com.jaltelin.baomingba.utils.StringUtil;

class CountNumTextWatcher extends EditableTextWatcher {

    final ChargeRationAdapter adapter;
    final ChargeRationModel model;

    CountNumTextWatcher(ChargeRationAdapter adapter, ChargeRationModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onTextEdited(Editable s) {
        // Blank text sets the count to 0, which the pick list treats as uncapped.
        if (StringUtil.isBlank(s.toString()))
            model.setCountNum(0);
        else {
            try {
                model.setCountNum(Integer.valueOf(s.toString()));
            } catch (NumberFormatException e) {
                ToastUtil.show(adapter.context,
                        adapter.context.getString(R.string.charge_settings_must_be_number),
                        Toast.LENGTH_SHORT);
            }
        }
    }
}
