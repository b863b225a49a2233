/*
 * Renders each condition option as a row with a selectable indicator and its text. It keeps the
 * data and item lookup of the checkbox adapter but inflates a single-choice row layout.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ConditionModel;

public class ConditionRadioOptionAdapter extends CheckboxOptionAdapter {

    public ConditionRadioOptionAdapter(ConditionModel condition, Context context) {
        super(condition, context);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (null == convertView) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_condition_radio_option, viewGroup, false);
        }

        ImageView checkboxView = (ImageView) convertView.findViewById(R.id.checkbox);
        TextView textView = (TextView) convertView.findViewById(R.id.text);

        ConditionModel.OptionModel optionModel = (ConditionModel.OptionModel) getItem(i);

        // Selection comes from the host ListView's checked positions, not from the option model,
        // so the parent must be a ListView or the cast fails. Recycled rows make setting this on
        // every call necessary.
        checkboxView.setSelected(((ListView) viewGroup).isItemChecked(i));

        textView.setText(optionModel.getValue());
        return convertView;
    }
}
