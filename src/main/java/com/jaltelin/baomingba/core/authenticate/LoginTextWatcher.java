/*
 * Re-evaluates LoginActivity's login button through updateLoginButtonState on each text change in
 * the watched field.
 */
package com.jaltelin.baomingba.core.authenticate;

class LoginTextWatcher extends TextWatcherAdapter {
    final LoginActivity activity;

    LoginTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateLoginButtonState();
    }
}
