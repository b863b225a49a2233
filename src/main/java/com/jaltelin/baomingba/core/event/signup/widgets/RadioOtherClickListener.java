/*
 * Unticks whichever row was ticked before, sets the model's option value to null and copies the
 * free-text field's current text into the model as the other value. A second tap keeps the row
 * ticked; only picking a plain option clears the other value. The field is shown, the keyboard
 * toggled and the field focused.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

import android.view.View;
import android.widget.ImageView;

/**
 * Click listener for the "others" option row: selects it and opens the
 * free-text input for the other value.
 */
class RadioOtherClickListener implements View.OnClickListener {

    final LinearRadioWidget widget;
    final ImageView icon;

    RadioOtherClickListener(LinearRadioWidget widget, ImageView icon) {
        this.widget = widget;
        this.icon = icon;
    }

    @Override
    public void onClick(View view) {
        if (widget.selectedIcon != null && widget.selectedIcon != icon) {
            widget.selectedIcon.setSelected(false);
        }
        icon.setSelected(true);
        widget.selectedIcon = icon;
        widget.model.setValue(null);
        widget.otherOptionWrapper.setVisibility(View.VISIBLE);
        // This makes toString below always yield text; an empty field stores an empty string,
        // which still marks "others" as chosen.
        if (widget.otherOptionInput.getText() == null) {
            widget.otherOptionInput.setText("");
        }
        widget.model.setOtherValue(widget.otherOptionInput.getText().toString());
        widget.showKeyboard();
        widget.otherOptionInput.requestFocus();
    }
}
