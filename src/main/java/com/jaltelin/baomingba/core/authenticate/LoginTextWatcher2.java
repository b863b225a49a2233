/*
 * Re-evaluates the login button state on each text change in a watched field through
 * updateLoginButtonState.
 */
package com.jaltelin.baomingba.core.authenticate;

class LoginTextWatcher2 extends TextWatcherAdapter {
  final LoginActivity activity;

  LoginTextWatcher2(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    activity.updateLoginButtonState();
  }
}
