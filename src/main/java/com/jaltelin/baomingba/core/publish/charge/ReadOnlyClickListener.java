/*
 * Click handler for locked tier rows in ChargeRationAdapter: a tap shows a short toast saying the
 * tier can't be modified, instead of allowing an edit.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.view.View;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;

class ReadOnlyClickListener implements View.OnClickListener {

    final ChargeRationAdapter adapter;

    ReadOnlyClickListener(ChargeRationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.show(adapter.context,
                adapter.context.getString(R.string.charge_settings_can_not_modify),
                Toast.LENGTH_SHORT);
    }
}
