/*
 * Watches the grid's hidden input field and copies what is typed into the view's passwords array
 * and cell views. The hidden field is held to one character: a second character is moved into the
 * first free slot, and the field is then reset to the first slot's value.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.text.Editable;
import android.text.TextWatcher;

class GridPasswordTextWatcher implements TextWatcher {

    final GridPasswordView view;

    GridPasswordTextWatcher(GridPasswordView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            String ss = s.toString();
            // A single character always fills slot 0; for example, typing 4 into an empty field
            // sets passwords[0] to "4".
            if (ss.length() == 1) {
                view.passwords[0] = ss;
                view.refreshDisplay();
            } else if (ss.length() == 2) {
                ss = ss.substring(1);
                for (int i = 0; i < view.passwords.length; i++) {
                    if (view.passwords[i] == null) {
                        view.passwords[i] = ss;
                        view.cellViews[i].setText(ss);
                        view.refreshDisplay();
                        break;
                    }
                }
                // The watcher is detached while the text is reset, because setText would otherwise
                // re-enter onTextChanged.
                view.hiddenInput.removeTextChangedListener(this);
                view.hiddenInput.setText(view.passwords[0]);
                if (view.hiddenInput.getText().length() >= 1) {
                    view.hiddenInput.setSelection(1);
                }
                view.hiddenInput.addTextChangedListener(this);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
