/*
 * Text watcher that binds one textarea input to its condition model.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.utils.StringUtil;

/**
 * Keeps a textarea condition's value in step with its input; blank text clears the value.
 */
class TextareaTextWatcher implements TextWatcher {
    final ConditionAdapter adapter;
    final EditText input;
    final ConditionModel model;

    TextareaTextWatcher(ConditionAdapter adapter, EditText input, ConditionModel model) {
        this.adapter = adapter;
        this.input = input;
        this.model = model;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = input.getText().toString();
        // Text that StringUtil.isBlank accepts is stored as null, never as that text, so the model
        // holds either real text or no value. Any other text is stored as typed, untrimmed.
        model.setValue(StringUtil.isBlank(text) ? null : text);
    }
}
