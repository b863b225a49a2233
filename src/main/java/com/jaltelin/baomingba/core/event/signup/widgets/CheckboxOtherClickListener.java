/*
 * Toggles the "others" row of a LinearCheckBoxWidget. Selecting it shows the free-text input,
 * copies the input's current text into the model as the other value, opens the keyboard and
 * focuses the input. Deselecting sets the other value to null and hides both the input and the
 * keyboard.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

import android.view.View;
import android.widget.ImageView;

class CheckboxOtherClickListener implements View.OnClickListener {

    final LinearCheckBoxWidget widget;
    final ImageView icon;

    CheckboxOtherClickListener(LinearCheckBoxWidget widget, ImageView icon) {
        this.widget = widget;
        this.icon = icon;
    }

    @Override
    public void onClick(View view) {
        if (icon.isSelected()) {
            icon.setSelected(false);
            widget.model.setOtherValue(null);
            widget.otherOptionWrapper.setVisibility(View.GONE);
            widget.hideKeyboard();
        } else {
            icon.setSelected(true);
            // This makes toString below always yield text. An empty input stores an empty string,
            // which still marks "others" as ticked, since only null means unticked.
            if (widget.otherOptionInput.getText() == null) {
                widget.otherOptionInput.setText("");
            }
            widget.model.setOtherValue(widget.otherOptionInput.getText().toString());
            widget.otherOptionWrapper.setVisibility(View.VISIBLE);
            widget.showKeyboard();
            widget.otherOptionInput.requestFocus();
        }
    }
}
