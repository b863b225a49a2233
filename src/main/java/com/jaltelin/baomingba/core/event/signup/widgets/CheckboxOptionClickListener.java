/*
 * Toggles one option row of a LinearCheckBoxWidget. It flips the row icon's selected state, adds
 * or removes the option value in the widget's shared selectedValues list, then writes that list
 * back to the model. The keyboard is hidden and the other-value input loses focus first, so
 * tapping an option ends typing in the free-text field.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

import android.view.View;
import android.widget.ImageView;

import com.jaltelin.baomingba.model.ConditionModel;

class CheckboxOptionClickListener implements View.OnClickListener {

    final LinearCheckBoxWidget widget;
    final ImageView icon;
    final ConditionModel.OptionModel option;

    CheckboxOptionClickListener(LinearCheckBoxWidget widget, ImageView icon,
                                ConditionModel.OptionModel option) {
        this.widget = widget;
        this.icon = icon;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        widget.hideKeyboard();
        widget.otherOptionInput.clearFocus();
        if (icon.isSelected()) {
            icon.setSelected(false);
            widget.selectedValues.remove(option.getValue());
        } else {
            icon.setSelected(true);
            // The contains check keeps each value in the list at most once.
            if (!widget.selectedValues.contains(option.getValue())) {
                widget.selectedValues.add(option.getValue());
            }
        }

        // An empty selection is stored as null, not as an empty list.
        if (widget.selectedValues.isEmpty()) {
            widget.model.setValue(null);
        } else {
            widget.model.setValue(widget.selectedValues);
        }

    }
}
