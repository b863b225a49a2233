/*
 * Writes the required switch's checked state into CCImageFragment's condition model; checked-state
 * changes from any view other than switch_required are ignored.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.widget.CompoundButton;

import com.jaltelin.baomingba.R;

class RequiredSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final CCImageFragment fragment;

    RequiredSwitchListener(CCImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_required:
                fragment.conditionModel.setRequired(isChecked);
                break;
        }
    }
}
