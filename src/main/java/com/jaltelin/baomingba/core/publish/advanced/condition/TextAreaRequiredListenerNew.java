/*
 * The only effect of this listener is setRequired on the fragment's conditionModel, applied on
 * every toggle of switch_required.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.widget.CompoundButton;

import com.jaltelin.baomingba.R;

/**
 * Copies the required switch state into conditionModel of CCTextAreaFragmentNew. Buttons with any
 * other id are ignored.
 */
class TextAreaRequiredListenerNew implements CompoundButton.OnCheckedChangeListener {
    final CCTextAreaFragmentNew fragment;

    TextAreaRequiredListenerNew(CCTextAreaFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_required:
                // conditionModel must be set before the switch can be toggled, since it is read
                // fresh on each change.
                fragment.conditionModel.setRequired(isChecked);
                break;
        }
    }
}
