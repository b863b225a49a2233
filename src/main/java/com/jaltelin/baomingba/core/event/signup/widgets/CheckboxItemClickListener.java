/*
 * Handles a tap on a checkbox option row: the widget first gathers the checked values, then the
 * option adapter redraws so every row shows the new state.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

import android.view.View;
import android.widget.AdapterView;

class CheckboxItemClickListener implements AdapterView.OnItemClickListener {

    final SignupWidgetCheckbox checkbox;

    CheckboxItemClickListener(SignupWidgetCheckbox checkbox) {
        this.checkbox = checkbox;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        checkbox.collectValue();
        checkbox.optionAdapter.notifyDataSetChanged();
    }
}
