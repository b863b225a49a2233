/*
 * Adapter that fills in the two unused TextWatcher callbacks with no-ops and forwards
 * afterTextChanged to one abstract method.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that only cares about the text after an edit; subclasses get it in onTextEdited.
 */
abstract class EditableTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called after every change, including changes the subclass makes to s itself, so edits
        // made there re-enter this method.
        onTextEdited(s);
    }

    public abstract void onTextEdited(Editable s);
}
