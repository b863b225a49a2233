/*
 * Supplies empty before-change and after-change methods, so subclasses only have to implement
 * onTextChanged.
 */
package com.jaltelin.baomingba.core.authenticate;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextWatcherAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
