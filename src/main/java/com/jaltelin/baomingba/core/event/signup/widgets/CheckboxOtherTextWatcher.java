/*
 * Text watcher on the others field of a checkbox widget; it writes through the widget's model
 * field.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the typed "others" text into the model while the others row is chosen (a non-null other
 * value marks it chosen), so an unchosen row keeps its null value.
 */
class CheckboxOtherTextWatcher implements TextWatcher {
    final LinearCheckBoxWidget widget;

    CheckboxOtherTextWatcher(LinearCheckBoxWidget widget) {
        this.widget = widget;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null other value means the others option is not chosen, so typing changes nothing.
        // Text typed before the option is ticked is copied only on the next edit.
        if (widget.model.getOtherValue() != null) {
            widget.model.setOtherValue(s.toString());
        }
    }
}
