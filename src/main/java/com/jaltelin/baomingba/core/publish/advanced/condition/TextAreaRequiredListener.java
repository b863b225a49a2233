/*
 * Copies the state of the required switch into the condition model of CCTextAreaFragment each time
 * the switch is toggled.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.widget.CompoundButton;

import com.jaltelin.baomingba.R;

class TextAreaRequiredListener implements CompoundButton.OnCheckedChangeListener {
    final CCTextAreaFragment fragment;

    TextAreaRequiredListener(CCTextAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the switch_required view updates the model. Any other button that uses this
        // listener is ignored.
        switch (buttonView.getId()) {
            case R.id.switch_required:
                fragment.condition.setRequired(isChecked);
                break;
        }
    }
}
