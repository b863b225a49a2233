/*
 * Shows a single-choice condition as a hand-built column of radio rows, plus an optional "others"
 * row with a free-text field, in the same way as LinearCheckBoxWidget. setCheckboxModel accepts
 * only radio models and rebuilds every view through refresh. The ticked row is tracked through
 * selectedIcon. RadioOptionClickListener and RadioOtherClickListener swap that icon; each stores
 * either an option value or the other text in the model and clears the other field.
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

public class LinearRadioWidget extends FrameLayout{

    private TextView nameView;
    private LinearLayout optionsContainer;

    View otherOptionWrapper;
    EditText otherOptionInput;

    /**
     * Icon of the ticked row, or null. Both listeners untick it before ticking their own row, then
     * store their own icon here.
     */
    ImageView selectedIcon;
    private View requiredMark;

    ConditionModel model;
    /**
     * Kept so that the next refresh can detach this watcher before binding again.
     */
    private TextWatcher otherTextWatcher;

    public LinearRadioWidget(Context context) {
        this(context, null);
    }

    public LinearRadioWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearRadioWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.item_condition_linear_checkbox, this, true);
        ((TextView) v.findViewById(R.id.label)).setText("单选");
        nameView = (TextView) v.findViewById(R.id.name);
        optionsContainer = (LinearLayout) v.findViewById(R.id.choiceList);

        requiredMark = v.findViewById(R.id.asterisk);
        otherOptionWrapper = v.findViewById(R.id.other_option_wrapper);
        otherOptionInput = (EditText) otherOptionWrapper.findViewById(R.id.other_option);
    }

    /**
     * A null model, or a model of any type other than radio, is ignored and the current binding
     * stays.
     */
    public void setCheckboxModel(ConditionModel model) {
        if (model == null || !model.getType().equals("radio")) {
            return;
        }
        this.model = model;
        refresh();
    }

    /**
     * The watcher is detached before bindHeader sets the stored other text and attached again
     * afterwards, so that this setText does not reach a watcher. The others row is added last,
     * after the plain options.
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
            otherTextWatcher = new RadioOtherTextWatcher(this);
            otherOptionInput.addTextChangedListener(otherTextWatcher);
        }
    }


    private void bindHeader() {
        nameView.setText(model.getText());
        requiredMark.setVisibility(model.getRequiredBoolean() ? VISIBLE : INVISIBLE);
        // The free-text field shows only when other answers are enabled and a non-null other value
        // is stored.
        if (model.getEnableOtherBoolean() && model.getOtherValue() != null) {
            otherOptionWrapper.setVisibility(VISIBLE);
            otherOptionInput.setText((String) model.getOtherValue());
        } else {
            otherOptionWrapper.setVisibility(GONE);
        }
    }

    private void bindOptions() {
        optionsContainer.removeAllViews();
        for (int i = 0; i < model.getOptions().size(); i++){
            ConditionModel.OptionModel option = model.getOptions().get(i);
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_condition_radio_option, optionsContainer, false);
            final ImageView checkbox = (ImageView) view.findViewById(R.id.checkbox);
            final TextView label = (TextView) view.findViewById(R.id.text);
            label.setText(option.getValue());
            // equals is called on the option value, so a null model value matches no row. For
            // example, value "B" among options A, B, C ticks only row B and stores its icon in
            // selectedIcon.
            if (option.getValue().equals(model.getValue())) {
                checkbox.setSelected(true);
                selectedIcon = checkbox;
            } else {
                checkbox.setSelected(false);
            }
            view.setOnClickListener(new RadioOptionClickListener(this, checkbox, option));
            optionsContainer.addView(view);
        }
    }

    private void addOtherOption() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_condition_radio_option, optionsContainer, false);
        view.setPadding(getPaddingLeft(), DensityUtils.dpToPx(getContext(), 12.5f), getPaddingRight(),
                DensityUtils.dpToPx(getContext(), 19));
        final ImageView checkbox = (ImageView) view.findViewById(R.id.checkbox);
        final TextView label = (TextView) view.findViewById(R.id.text);
        label.setText(getContext().getString(R.string.others));
        // This runs after bindOptions, so a non-null other value makes the others row the
        // selectedIcon, replacing any icon stored by an option row.
        if (model.getOtherValue() != null) {
            checkbox.setSelected(true);
            selectedIcon = checkbox;
        } else {
            checkbox.setSelected(false);
        }
        view.setOnClickListener(new RadioOtherClickListener(this, checkbox));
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
