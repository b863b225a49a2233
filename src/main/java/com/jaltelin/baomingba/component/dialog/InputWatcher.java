/*
 * TextWatcher for a SmartDialog's input field; on every edit it enables the positive button while
 * there is text and disables it while the field is empty.
 */
package com.jaltelin.baomingba.component.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Keeps the positive button of an input dialog disabled while the input is empty.
 */
class InputWatcher implements TextWatcher {
    final SmartDialog dialog;

    InputWatcher(SmartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Looked up on each change, not cached; a dialog without a positive button gives null and
        // is skipped.
        TextView positive = dialog.getButtonView(SmartDialog.DialogAction.POSITIVE);
        if (positive != null) {
            // Only the length is tested, so a single space already enables the button.
            positive.setEnabled(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
