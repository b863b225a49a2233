package com.jaltelin.baomingba.core.authenticate;

class SmsCodeInputWatcher extends TextWatcherAdapter {
    final InputPhoneFragment fragment;

    SmsCodeInputWatcher(InputPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The validate button needs both a non-empty code and the checkbox ticked.
        if (s.length() <= 0 || !this.fragment.mCheckbox.isChecked()) {
            this.fragment.mValidateBtn.setEnabled(false);
        } else {
            this.fragment.mValidateBtn.setEnabled(true);
        }
    }
}
