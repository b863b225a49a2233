/*
 * Focus listener that hides the soft keyboard whenever the watched view gains focus; losing focus
 * does nothing.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.view.View;

import com.jaltelin.baomingba.utils.NavigationUtils;

class KeyboardFocusListener implements View.OnFocusChangeListener {

    final ChargeSettingActivity activity;

    KeyboardFocusListener(ChargeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus)
            NavigationUtils.hideKeyboard(activity);
    }
}
