/*
 * Text watcher on the sign-in key field. Only afterTextChanged acts: after every edit it asks
 * StringUtil.isBlank about the whole text and enables the activity's confirm button when the text
 * is not blank.
 */
package com.jaltelin.baomingba.core.manage.signin;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltelin.baomingba.utils.StringUtil;

/**
 * Enables the confirm button only while a sign-in key is typed.
 */
class KeyInputWatcher implements TextWatcher {
    final SignInManuallyActivity activity;

    KeyInputWatcher(SignInManuallyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit, so deleting the last character disables the button again.
        activity.mConfirmBtn.setEnabled(!StringUtil.isBlank(s.toString()));
    }
}
