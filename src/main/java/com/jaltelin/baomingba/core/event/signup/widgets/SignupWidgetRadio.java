/*
 * Shows a single-choice condition as a ListView in single-choice mode, backed by
 * ConditionRadioOptionAdapter and reusing the checkbox condition layout with its own label text.
 * setCheckboxModel accepts only radio models and checks the first row whose value equals the model
 * value. The choice then lives in the ListView until commitSelection copies the checked option's
 * value into the model, or null when nothing is checked. Row taps go to RadioItemClickListener.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BmbListView;
import com.jaltelin.baomingba.model.ConditionModel;

public class SignupWidgetRadio extends FrameLayout {
    TextView nameView;
    BmbListView optionList;

    ConditionModel model;
    ConditionRadioOptionAdapter optionAdapter;

    public SignupWidgetRadio(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignupWidgetRadio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * A null model, or a model of any type other than radio, is ignored.
     */
    public void setCheckboxModel(ConditionModel model) {
        if (model == null || !model.getType().equals("radio")) {
            return;
        }
        this.model = model;
        bindModel();
    }

    private void bindModel() {
        nameView.setText(model.getText());
        optionAdapter.setModel(model);
        // The loop stops at the first match. For example, options A, B, C with value "B" check
        // position 1.
        for (int i = 0; i < model.getOptions().size(); i++){
            if (model.getOptions().get(i).getValue().equals(model.getValue())) {
                optionList.setItemChecked(i, true);
                break;
            }
        }
        optionAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.item_condition_checkbox, this,true);
        TextView label = (TextView) v.findViewById(R.id.label);
        label.setText("单选:");
        nameView = (TextView) v.findViewById(R.id.name);
        optionList = (BmbListView) v.findViewById(R.id.choiceList);
        optionAdapter = new ConditionRadioOptionAdapter(null, getContext());
        // Single-choice mode keeps at most one checked position in the ListView, which
        // commitSelection reads.
        optionList.setChoiceMode(BmbListView.CHOICE_MODE_SINGLE);
        optionList.setAdapter(optionAdapter);
        optionList.setOnItemClickListener(new RadioItemClickListener(this));
    }

    public void commitSelection() {
        // getCheckedItemPosition returns INVALID_POSITION when no row is checked; in that case the
        // model value is cleared to null.
        int i = optionList.getCheckedItemPosition();
        if (i != optionList.INVALID_POSITION) {
            ConditionModel.OptionModel optionModel = (ConditionModel.OptionModel) optionAdapter
                    .getItem(i);
            model.setValue(optionModel.getValue());
        } else {
            model.setValue(null);
        }

    }

}
