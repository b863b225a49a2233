/*
 * Shows a multiple-choice condition as a ListView in multiple-choice mode, backed by
 * CheckboxOptionAdapter. setCheckboxModel accepts only checkbox models, passes the model to the
 * adapter and ticks the rows whose values the model already holds. The checked state then lives in
 * the ListView until collectValue reads the checked ids back, maps them to option values and
 * stores that list in the model, or null when none are checked. Row taps go to
 * CheckboxItemClickListener.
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

import java.util.ArrayList;
import java.util.List;

public class SignupWidgetCheckbox extends FrameLayout{
    TextView nameView;
    BmbListView optionList;

    ConditionModel model;
    CheckboxOptionAdapter optionAdapter;

    public SignupWidgetCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignupWidgetCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * A null model, or a model of any type other than checkbox, is ignored.
     */
    public void setCheckboxModel(ConditionModel model) {
        if (model == null || !model.getType().equals("checkbox")) {
            return;
        }
        this.model = model;
        bindModel();
    }

    private void bindModel() {
        nameView.setText(model.getText());
        optionAdapter.setModel(model);
        // Rows are checked before notifyDataSetChanged, so the redraw in the adapter's getView
        // sees the checked state.
        checkSelected();
        optionAdapter.notifyDataSetChanged();
    }

    private void checkSelected() {
        if (model.getValue() != null) {
            List<String > store = new ArrayList<>();
            try {
                // A value that is not a List makes the cast throw, which is caught; store stays
                // empty and no row is checked.
                store = (List<String>) model.getValue();
            } catch (ClassCastException ex) {
                // value is not a list: nothing to check
            }
            if (model.getOptions() == null) {
                return;
            }
            // check the options whose values were stored
            for (int i = 0; i < model.getOptions().size(); i++) {
                if (store.contains(model.getOptions().get(i).getValue())) {
                    optionList.setItemChecked(i, true);
                }
            }
        }
    }

    final void collectValue() {
        List<String> store = new ArrayList<>();
        // getCheckedItemIds returns ids only because the adapter reports stable ids, and those ids
        // are positions, so the cast to int gives the row. For example, options A, B, C with rows
        // 0 and 2 checked store [A, C].
        long[] checked = optionList.getCheckedItemIds();
        for (long pos : checked) {
            ConditionModel.OptionModel optionModel = (ConditionModel.OptionModel) optionAdapter
                    .getItem((int) pos);
            store.add(optionModel.getValue());
        }
        if (store.isEmpty()) {
            model.setValue(null);
        } else {
            model.setValue(store);
        }
    }



    private void initViews() {
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.item_condition_checkbox, this, true);
        nameView = (TextView) v.findViewById(R.id.name);
        optionList = (BmbListView) v.findViewById(R.id.choiceList);
        // Multiple-choice mode lets the ListView keep several checked positions, which the adapter
        // reads when drawing each row.
        optionList.setChoiceMode(BmbListView.CHOICE_MODE_MULTIPLE);
        // The adapter starts with no model, so the list shows zero rows until setCheckboxModel
        // runs.
        optionAdapter = new CheckboxOptionAdapter(null, getContext());
        optionList.setAdapter(optionAdapter);
        optionList.setOnItemClickListener(new CheckboxItemClickListener(this));
    }
}
