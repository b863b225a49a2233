/*
 * Submits a completed entry to the presenter as the old password when it has exactly six
 * characters. Input of any other length, and partial changes, are ignored.
 */
package com.jaltelin.baomingba.core.pay.password;

class VerifyTradePswInputListener implements PasswordInputListener {

    final VerifyTradePswFragment fragment;

    VerifyTradePswInputListener(VerifyTradePswFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInputComplete(String password) {
        if (password.length() == 6) {
            fragment.presenter.submitOldPassword(password);
        }
    }

    @Override
    public void onInputChanged(String input) { }
}
