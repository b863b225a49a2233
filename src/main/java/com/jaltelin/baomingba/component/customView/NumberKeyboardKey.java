/*
 * One number-keyboard key: a type code, its text and letter, and the text it currently adds, which
 * the enabled flag switches between the key text and empty.
 */
package com.jaltelin.baomingba.component.customView;

public class NumberKeyboardKey {
    final BMBNumberKeyboard keyboard;
    boolean enabled;
    String displayText;
    String letter;
    String text;
    int type;

    NumberKeyboardKey(BMBNumberKeyboard keyboard, int type, String text, String letter) {
        this.keyboard = keyboard;
        this.type = 0;
        this.text = null;
        this.letter = null;
        this.displayText = "";
        this.enabled = true;
        this.type = type;
        this.text = text;
        this.letter = letter;
        // displayText starts as text and may be null for a key without text, until setEnabled is
        // called.
        this.displayText = text;
    }

    public int getType() {
        return this.type;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Disabling blanks displayText; enabling restores text, or "" if there is none, so displayText
     * is non-null after this call.
     */
    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            this.displayText = this.text == null ? "" : this.text;
        } else {
            this.displayText = "";
        }
    }
}
