/*
 * Text watcher that mirrors a money input into its charge condition model after every edit.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltelin.baomingba.component.customView.BMBMoneyInput;
import com.jaltelin.baomingba.model.ConditionModel;

/**
 * Keeps the amount field's text in the charge condition; validateConditions parses it on submit.
 */
class ChargeTextWatcher implements TextWatcher {
    final ConditionAdapter adapter;
    final ConditionModel model;
    final BMBMoneyInput input;

    ChargeTextWatcher(ConditionAdapter adapter, ConditionModel model, BMBMoneyInput input) {
        this.adapter = adapter;
        this.model = model;
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The value is read from the input's money string rather than from the raw Editable s, and
        // it is stored as text, unparsed.
        model.setValue(input.getInputMoneyString());
    }
}
