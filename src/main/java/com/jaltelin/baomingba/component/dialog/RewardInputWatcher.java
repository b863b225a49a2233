/*
 * TextWatcher for the reward amount field; after each edit it decides btnSend's enabled state from
 * StringUtil.isBlank on the whole text.
 */
package com.jaltelin.baomingba.component.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltelin.baomingba.utils.StringUtil;

/**
 * The send button is only enabled while an amount is typed in.
 */
class RewardInputWatcher implements TextWatcher {
    final BMBRewardDialog dialog;

    RewardInputWatcher(BMBRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enabled is a separate state from clickable, which ResetTask restores; for example, an
        // emptied field leaves send disabled.
        dialog.btnSend.setEnabled(!StringUtil.isBlank(s.toString()));
    }
}
