/*
 * Keeps BMBCommentInputBar's text field and send button in step with the edit box; only
 * afterTextChanged does any work.
 */
package com.jaltelin.baomingba.component.customView;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltelin.baomingba.utils.StringUtil;

/**
 * Keeps the typed text in the bar and enables send only while there is some.
 */
class CommentTextWatcher implements TextWatcher {
    final BMBCommentInputBar inputBar;

    CommentTextWatcher(BMBCommentInputBar inputBar) {
        this.inputBar = inputBar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        inputBar.text = s.toString();
        // Runs on every edit, including clearing the box, so send turns off as soon as
        // StringUtil.isBlank reports the text blank.
        inputBar.sendButton.setEnabled(!StringUtil.isBlank(inputBar.text));
    }
}
