/*
 * Puts the input bar back into keyboard mode. The buttons are swapped first, then the bar is asked
 * to show the keyboard.
 */
package com.jaltelin.baomingba.component.customView;

import android.view.View;

/**
 * The keyboard button swaps the emoji panel back for the keyboard.
 */
class KeyboardClickListener implements View.OnClickListener {
    final BMBCommentInputBar inputBar;

    KeyboardClickListener(BMBCommentInputBar inputBar) {
        this.inputBar = inputBar;
    }

    @Override
    public void onClick(View v) {
        inputBar.keyboardButton.setVisibility(View.GONE);
        inputBar.emojiButton.setVisibility(View.VISIBLE);
        inputBar.showKeyboard();
    }
}
