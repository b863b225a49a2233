/*
 * Handles a completed entry on the validate screen. Six characters that match the fragment's
 * phoneNumber are submitted through the presenter. Any other six-character value opens a dialog
 * whose confirm button clears the grid.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;

class ValidateTradePswInputListener implements PasswordInputListener {

    final ValidateTradePswFragment fragment;

    ValidateTradePswInputListener(ValidateTradePswFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInputComplete(String password) {
        // Input of any other length is ignored.
        if (password.length() == 6) {
            if (fragment.phoneNumber.equals(password)) {
                fragment.presenter.submitPassword(password);
            } else {
                new SmartDialogBuilder(fragment.getActivity())
                        .setTitle("两次密码不一致，请重试")
                        .setPositiveText(fragment.getString(R.string.dialog_positive_confirm))
                        .setPositiveListener(new ValidateMismatchDialogListener(this))
                        .show();
            }
        }
    }

    /**
     * Partial input needs no handling here.
     */
    @Override
    public void onInputChanged(String input) { }
}
