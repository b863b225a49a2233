/*
 * Selects one plain option in a LinearRadioWidget. It unticks the previously ticked row, ticks
 * this one, stores the option value in the model and sets the other value to null. The free-text
 * field is hidden only when other answers are enabled and an other value was set. The keyboard is
 * hidden first in every case.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

import android.view.View;
import android.widget.ImageView;

import com.jaltelin.baomingba.model.ConditionModel;

class RadioOptionClickListener implements View.OnClickListener {
    final LinearRadioWidget widget;
    final ImageView icon;
    final ConditionModel.OptionModel option;

    RadioOptionClickListener(LinearRadioWidget widget, ImageView icon,
                                ConditionModel.OptionModel option) {
        this.widget = widget;
        this.icon = icon;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        widget.hideKeyboard();
        if (widget.selectedIcon != null && widget.selectedIcon != icon) {
            widget.selectedIcon.setSelected(false);
        }
        if (widget.model.getEnableOtherBoolean() && widget.model.getOtherValue() != null) {
            widget.otherOptionWrapper.setVisibility(View.GONE);
        }
        icon.setSelected(true);
        widget.selectedIcon = icon;
        widget.model.setValue(option.getValue());
        widget.model.setOtherValue(null);
    }
}
