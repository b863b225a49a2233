package com.jaltelin.baomingba.core.authenticate;

/**
 * The next-step button is enabled only while an SMS code is typed in.
 */
class InputWatcher extends TextWatcherAdapter {
    final ValidateMsgFragment fragment;

    InputWatcher(ValidateMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.nextButton.setEnabled(s.length() > 0);
    }
}
