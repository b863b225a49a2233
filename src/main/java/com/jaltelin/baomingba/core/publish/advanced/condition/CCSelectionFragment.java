/*
 * Edits a radio or checkbox condition. onCreate reads the condition argument, maps its type to a
 * mode and makes sure an option list exists. onCreateView fills the description, an option adapter
 * and two switches. collectCondition stores the description, the adapter's option list and both
 * switch states in the condition and returns it. Required-switch changes also update the condition
 * immediately through onCheckedChanged.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class CCSelectionFragment extends BMBBaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ConditionEditable {
    @Bind(R.id.scroll_container)
    ScrollView mScrollContainer;
    @Bind(R.id.item_description)
    EditText mDescription;
    @Bind(R.id.option_list)
    ListView mOptionList;
    @Bind(R.id.option_add)
    View mBtnAddOption;

    @Bind(R.id.switch_required)
    SwitchButton mSwitchRequired;
    @Bind(R.id.switch_others)
    SwitchButton mSwitchOthers;

    /**
     * 0 for "radio" and 1 for "checkbox". Any other type string leaves the default 0, so the radio
     * hint is shown.
     */
    private int type;
    private List<ConditionModel.OptionModel> options;

    private ConditionModel condition;
    private CCSelectionEditAdapter optionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        condition = (ConditionModel) getArguments().getSerializable("CONDITION_MODEL");
        // The type must be non-null, since equals is called on it.
        if (condition.getType().equals("radio")) {
            type = 0;
        } else if (condition.getType().equals("checkbox")) {
            type = 1;
        }

        options = condition.getOptions();

        // Only a missing list is replaced. An existing list is kept even if it is empty.
        if (options == null) {
            options = new ArrayList<>();
            // The new list starts empty, so the loop runs for i = 0 and 1 and adds two blank
            // options. This matches the adapter's rule of allowing deletion only above two.
            for (int i = options.size(); i < 2; ++i) {
                this.options.add(ConditionModel.OptionModel.loadEmptyModel());
            }
        }

        DebugLog.logInfo("DEVLOGTAG", (new StringBuilder()).append("CCSelectionFragment onCreate mOptionModels.size() = ").append(options.size()).toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cc_selection, container, false);
        ButterKnife.bind(this, view);

        // Any mode other than 0 gets the checkbox hint.
        if (this.type == 0) {
            this.mDescription.setHint(R.string.complex_condition_edit_hint_radio);
        } else {
            this.mDescription.setHint(R.string.complex_condition_edit_hint_checkbox);
        }

        String text = condition.getText();
        if (null != text) {
            this.mDescription.setText(text);
        }
        this.mDescription.requestFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


        // A fresh adapter is built on each view creation and filled from the options field.
        this.optionAdapter = new CCSelectionEditAdapter(getActivity());
        this.mOptionList.setAdapter(this.optionAdapter);
        this.optionAdapter.resetData(options);
        // Notifying makes the ListView draw the rows just loaded.
        this.optionAdapter.notifyDataSetChanged();

        this.mBtnAddOption.setOnClickListener(this);

        // The switch is checked before the listener is attached, so the initial value does not
        // echo back into the condition.
        this.mSwitchRequired.setChecked(condition.getRequiredBoolean());
        this.mSwitchRequired.setOnCheckedChangeListener(this);
        this.mSwitchOthers.setChecked(condition.getEnableOtherBoolean());
        this.mSwitchRequired.setOnCheckedChangeListener(this);

        return view;
    }


    @Override
    public ConditionModel collectCondition() {
        Editable textCh = mDescription.getText();
        String newText = "";
        if (null != textCh) {
            newText = textCh.toString().trim();
        }
        this.condition.setText(newText);
        // The options are taken from the adapter, so rows added through addEmptyOption are
        // included.
        this.condition.setOptions(this.optionAdapter.getOptions());
        this.condition.setRequired(this.mSwitchRequired.isChecked());
        this.condition.setEnableOther(this.mSwitchOthers.isChecked());

        return condition;
    }

    @Override
    public void onClick(View view) {
        // Only the add-option id is handled. Other ids are ignored.
        switch (view.getId()) {
            case R.id.option_add:
                addEmptyOption();
                break;
        }
    }

    private void addEmptyOption() {
        this.optionAdapter.addOption(ConditionModel.OptionModel.loadEmptyModel());
        this.optionAdapter.notifyDataSetChanged();
        // Posting defers the ScrollToBottomRunnable until after the list has been laid out with
        // the new row.
        this.mScrollContainer.post(new ScrollToBottomRunnable(this));

    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean flag) {
        // Writes the new flag into the condition at once. collectCondition later sets both flags
        // again from the switch states.
        switch (view.getId()) {
            case R.id.switch_required:
                this.condition.setRequired(flag);
                break;
            case R.id.switch_others:
                this.condition.setEnableOther(flag);
                break;
        }
    }
}
