/*
 * Shows a multiple-choice condition as a hand-built column of checkbox rows, plus an optional
 * "others" row with a free-text field. setCheckboxModel accepts only checkbox models and rebuilds
 * every view through refresh. The selection is held in selectedValues and in each row icon's
 * selected state. The click listeners and the text watcher in this package use the package-private
 * fields to update both, and write back to the model. The model stores picked values as a list, or
 * null when none are picked, and the typed text as its other value.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class LinearCheckBoxWidget extends FrameLayout {

    private TextView nameView;
    private LinearLayout optionsContainer;

    /**
     * Package-private so that the click listeners can show, hide and read the other-value input.
     */
    View otherOptionWrapper;
    EditText otherOptionInput;

    private View requiredMark;


    ConditionModel model;
    /**
     * Values currently ticked. bindOptions rebuilds this from the model value on every refresh,
     * and CheckboxOptionClickListener edits it and writes it back to the model.
     */
    List<String> selectedValues;
    /**
     * Kept so that the next refresh can detach this watcher before binding again.
     */
    private TextWatcher otherTextWatcher;

    public LinearCheckBoxWidget(Context context) {
        this(context, null);
    }

    public LinearCheckBoxWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearCheckBoxWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.item_condition_linear_checkbox, this, true);
        ((TextView) v.findViewById(R.id.label)).setText("多选");
        nameView = (TextView) v.findViewById(R.id.name);
        optionsContainer = (LinearLayout) v.findViewById(R.id.choiceList);

        requiredMark = v.findViewById(R.id.asterisk);
        otherOptionWrapper = v.findViewById(R.id.other_option_wrapper);
        otherOptionInput = (EditText) otherOptionWrapper.findViewById(R.id.other_option);
    }

    /**
     * A null model, or a model of any type other than checkbox, is ignored and the current binding
     * stays.
     */
    public void setCheckboxModel(ConditionModel model) {
        if (model == null || !model.getType().equals("checkbox")) {
            return;
        }
        this.model = model;
        refresh();
    }

    /**
     * The watcher is detached before bindHeader writes the stored other text into the input, and
     * attached again afterwards, so that this setText does not reach a watcher. The others row is
     * added after bindOptions, so it is always the last row.
     */
    private void refresh() {
        removeOtherWatcher();
        bindHeader();
        addOtherWatcher();
        bindOptions();
        if (model.getEnableOtherBoolean()) {
            addOtherOption();
        }
    }

    private void removeOtherWatcher() {
        if (otherTextWatcher != null) {
            otherOptionInput.removeTextChangedListener(otherTextWatcher);
        }
    }

    private void addOtherWatcher() {
        if (model.getEnableOtherBoolean()) {
            otherTextWatcher = new CheckboxOtherTextWatcher(this);
            otherOptionInput.addTextChangedListener(otherTextWatcher);
        }
    }


    private void bindHeader() {
        nameView.setText(model.getText());
        requiredMark.setVisibility(model.getRequiredBoolean() ? VISIBLE : INVISIBLE);
        // The free-text field shows only when other answers are enabled and a non-null other value
        // exists; clearFocus keeps the restored text from holding focus.
        if (model.getEnableOtherBoolean() && model.getOtherValue() != null) {
            otherOptionWrapper.setVisibility(VISIBLE);
            otherOptionInput.setText((String) model.getOtherValue());
            otherOptionInput.clearFocus();
        } else {
            otherOptionWrapper.setVisibility(GONE);
        }
    }

    private void bindOptions() {
        // The list starts empty, so a null value leaves nothing ticked. A value that is not a List
        // makes the cast throw, which is caught, and the list also stays empty.
        selectedValues = new ArrayList<>();
        if (model.getValue() != null) {
            try {
                selectedValues = (List<String>) model.getValue();
            } catch (ClassCastException ex){
                // value is not a list: start with nothing selected
            }
        }
        optionsContainer.removeAllViews();
        for (int i = 0; i < model.getOptions().size(); i++){
            ConditionModel.OptionModel option = model.getOptions().get(i);
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_condition_checkbox_option, optionsContainer, false);
            final ImageView checkbox = (ImageView) view.findViewById(R.id.checkbox);
            final TextView label = (TextView) view.findViewById(R.id.text);
            label.setText(option.getValue());
            // For example, with options A, B, C and value [A, C], rows A and C start ticked and
            // row B does not.
            if (selectedValues.contains(option.getValue())) {
                checkbox.setSelected(true);
            } else {
                checkbox.setSelected(false);
            }
            // Each row gets its own listener, which holds that row's icon and option.
            view.setOnClickListener(new CheckboxOptionClickListener(this, checkbox, option));
            optionsContainer.addView(view);
        }
    }

    private void addOtherOption() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_condition_checkbox_option, optionsContainer, false);
        // The others row keeps the widget's left and right padding, with 12.5dp padding on top and
        // 19dp below.
        view.setPadding(getPaddingLeft(), DensityUtils.dpToPx(getContext(), 12.5f), getPaddingRight(),
                DensityUtils.dpToPx(getContext(), 19));
        final ImageView checkbox = (ImageView) view.findViewById(R.id.checkbox);
        final TextView label = (TextView) view.findViewById(R.id.text);
        label.setText(getContext().getString(R.string.others));
        // Only a non-null other value ticks this row; an empty string still counts as ticked.
        checkbox.setSelected(model.getOtherValue() != null);
        view.setOnClickListener(new CheckboxOtherClickListener(this, checkbox));
        optionsContainer.addView(view);
    }


    final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard's current state rather than forcing it open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window this widget is attached to.
        imm.hideSoftInputFromWindow(getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

    }
}
