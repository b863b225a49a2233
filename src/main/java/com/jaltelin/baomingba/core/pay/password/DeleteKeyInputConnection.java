/*
 * Input connection wrapper for ImeDelBugFixedEditText that sends backspace to the edit text's
 * delKeyListener when one is set. Every other event is passed to the wrapped connection.
 */
package com.jaltelin.baomingba.core.pay.password;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class DeleteKeyInputConnection extends InputConnectionWrapper {
    final ImeDelBugFixedEditText editText;

    public DeleteKeyInputConnection(ImeDelBugFixedEditText editText, InputConnection target, boolean mutable) {
        super(target, mutable);
        this.editText = editText;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only a DEL key-down is consumed and reported. Key-up, other keys, and any DEL when no
        // listener is set go to the wrapped connection.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && editText.delKeyListener != null) {
            editText.delKeyListener.onDeleteKey();
        } else {
            return super.sendKeyEvent(event);
        }
        return true;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // a single-character backspace is sent as a DEL key press and release
        if (beforeLength == 1 && afterLength == 0) {
            // Both sends must succeed for true; with && a failed key-down skips the key-up.
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                    sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }

        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
