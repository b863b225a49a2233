/*
 * Opens a list dialog of option names when a select row's field is tapped. It holds the field, the
 * model and the options list in the same order as selections, and OptionSelectionListener reads
 * these back when an item is chosen.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.view.View;
import android.widget.TextView;

import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.ConditionModel;

import java.util.List;

class OptionClickListener implements View.OnClickListener {
    final CharSequence[] selections;
    final TextView input;
    final ConditionModel conditionModel;
    final List options;
    final ConditionAdapter adapter;

    OptionClickListener(ConditionAdapter conditionAdapter, CharSequence[] selections, TextView input, ConditionModel conditionModel, List options) {
        this.adapter = conditionAdapter;
        this.selections = selections;
        this.input = input;
        this.conditionModel = conditionModel;
        this.options = options;
    }

    @Override
    public void onClick(View view) {
        (new SmartDialogBuilder(this.adapter.activity)).items(this.selections).itemsCallback(new OptionSelectionListener(this)).show();
    }
}
