/*
 * Single static helper that prepares a shown dialog's input field, taking the context from the
 * builder.
 */
package com.jaltelin.baomingba.component.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Input set-up done when a SmartDialog with an input field is shown.
 */
class DialogHelper {

    /**
     * Focuses the input field and opens the soft keyboard on it; the positive button stays
     * disabled until something is typed.
     */
    static void initInput(SmartDialog dialog, SmartDialogBuilder builder) {
        EditText input = dialog.getInputField();
        // Focus comes first, because showSoftInput acts on the focused view.
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) builder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
        // The positive button may be absent, so it is checked first; text that is already in the
        // field leaves the button enabled.
        if (dialog.getButtonView(SmartDialog.DialogAction.POSITIVE) != null) {
            dialog.getButtonView(SmartDialog.DialogAction.POSITIVE).setEnabled(input.getText().length() > 0);
        }
    }
}
