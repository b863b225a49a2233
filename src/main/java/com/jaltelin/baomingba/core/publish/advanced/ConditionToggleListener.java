/*
 * Handles a click on one condition row by flipping the condition's enabled flag and restyling the
 * row. A condition of type "tel" is the exception: when the event's pay path counts as closed, it
 * stays as it is and a toast explains why.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.core.pay.PayStatusUtils;
import com.jaltelin.baomingba.model.ConditionModel;

class ConditionToggleListener implements View.OnClickListener {
    final AdvancedSettingsActivity activity;
    final ConditionModel model;
    final TextView textView;
    final View view;
    final TextView countView;

    ConditionToggleListener(AdvancedSettingsActivity activity, ConditionModel model,
                            TextView textView, View view, TextView countView) {
        this.activity = activity;
        this.model = model;
        this.textView = textView;
        this.view = view;
        this.countView = countView;
    }

    @Override
    public void onClick(View view) {
        // Other condition types toggle whatever the pay path is.
        if (model.getType().equals("tel") && PayStatusUtils.isClosedStatus(activity.eventModel.getPayPath())) {
            ToastUtil.show(activity, activity.getString(R.string.publish_settings_charge_phone_must), Toast.LENGTH_SHORT);
        } else {
            model.setEnabled(!model.isEnabled());
            // This uses the row view stored at construction, not the clicked view parameter that
            // shadows it, so the restyling always hits the row this listener was made for.
            activity.styleCondition(model, textView, this.view, countView);
        }
    }
}
