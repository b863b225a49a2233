/*
 * Password input listener for SetTradePswFragment that ignores partial input and, on completion,
 * hands a six-character password to the fragment's delegate.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.utils.NavigationUtils;

class SetTradePswListener implements PasswordInputListener {
    final SetTradePswFragment fragment;

    SetTradePswListener(SetTradePswFragment setTradePswFragment) {
        this.fragment = setTradePswFragment;
    }

    @Override
    public void onInputChanged(String tradePsw) {
    }

    @Override
    public void onInputComplete(String tradePsw) {
        // Any other length is ignored. The keyboard is hidden, the delegate gets the password,
        // then the field is cleared for the next entry.
        if (tradePsw.length() == 6) {
            NavigationUtils.hideKeyboard(this.fragment.getActivity());
            fragment.delegate.onPasswordEntered(tradePsw);
            fragment.mSetTradePswWrapper.clearPassword();
        }
    }
}
