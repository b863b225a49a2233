/*
 * Applies the choice made in the option dialog to the field and the model.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.model.ConditionModel;

class OptionSelectionListener implements DialogSelectionListener {
    final OptionClickListener clickListener;

    OptionSelectionListener(OptionClickListener optionClickListener) {
        this.clickListener = optionClickListener;
    }

    @Override
    public void onSelection(SmartDialog source, View view, int which, CharSequence text) {
        // which indexes options in the same order as the dialog names; the field shows the name
        // while the model stores that option's value, so choosing the second item stores
        // options.get(1).getValue().
        clickListener.input.setText(text);
        clickListener.conditionModel.setValue(((ConditionModel.OptionModel) clickListener.options.get(which)).getValue());
    }
}
