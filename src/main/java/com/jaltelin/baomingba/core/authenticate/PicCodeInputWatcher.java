package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.utils.StringUtil;

/**
 * Sending the SMS code needs a phone number, the agreement ticked and a picture code typed in.
 */
class PicCodeInputWatcher extends TextWatcherAdapter {
    final InputPhoneFragment fragment;

    PicCodeInputWatcher(InputPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!StringUtil.isBlank(s.toString()) && fragment.mCheckbox.isChecked()
                && fragment.mPhoneInput.getText().length() > 0) {
            fragment.setCountdownEnabled();
        } else {
            fragment.setCountdownDisabled();
        }
    }
}
