/*
 * TextWatcher that recomputes whether the fragment's validate button is enabled from the text
 * after each edit.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltelin.baomingba.utils.StringUtil;

/**
 * The validate button is enabled only while a code is typed in.
 */
class CodeInputWatcher implements TextWatcher {
    /**
     * Writes mValidateBtn directly, so that field must exist before any text changes.
     */
    final ValidateCodeFragment fragment;

    CodeInputWatcher(ValidateCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after deletions as well, so clearing the field disables the button again.
        fragment.mValidateBtn.setEnabled(!StringUtil.isBlank(s.toString()));
    }
}
