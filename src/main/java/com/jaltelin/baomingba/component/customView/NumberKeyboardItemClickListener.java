/*
 * Turns taps on the number keyboard grid into edits of the keyboard's delegateInput field. It
 * first passes the key to keyboard.notifyKeyClicked, then, only if an input is set, appends the
 * key's display text or deletes the last character, depending on the key's type.
 */
package com.jaltelin.baomingba.component.customView;

import android.view.View;
import android.widget.AdapterView;

class NumberKeyboardItemClickListener implements AdapterView.OnItemClickListener {
    final BMBNumberKeyboard keyboard;

    NumberKeyboardItemClickListener(BMBNumberKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NumberKeyboardKey key = this.keyboard.keyAdapter.getKey(position);
        if (key != null) {
            keyboard.notifyKeyClicked(key);
            if (keyboard.delegateInput != null) {
                // Type 0 keys update the zero and decimal states before appending; a disabled
                // key's display text is empty, so it appends nothing.
                if (key.getType() == 0) {
                    keyboard.updateZeroState();
                    keyboard.updateDecimalState();
                    keyboard.delegateInput.append(key.getDisplayText());
                } else if (key.getType() == 1) {
                    if (keyboard.delegateInput.getText() == null) {
                        keyboard.updateKeysForText("");
                    } else {
                        keyboard.updateKeysForText(keyboard.delegateInput.getText().toString());
                    }
                    keyboard.delegateInput.append(key.getDisplayText());
                } else if (key.getType() == 2) {
                    // Type 2 removes one trailing character; on empty text nothing happens.
                    int length = keyboard.delegateInput.getText().length();
                    if (length > 0) {
                        keyboard.delegateInput.getText().delete(length - 1, length);
                    }
                }
            }
        }
    }
}
