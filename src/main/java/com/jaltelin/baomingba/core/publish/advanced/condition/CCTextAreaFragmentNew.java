/*
 * Edits the text and the required flag of one condition. onCreate reads the ConditionModel from
 * the fragment arguments, onCreateView shows its text and required state, and collectCondition
 * writes the edited values back into that same model object and returns it. onCreate must run
 * before onCreateView, which reads conditionModel. The hosting EditComplexConditionActivity calls
 * collectCondition only after the views are bound.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.utils.DebugLog;

/**
 * 段落
 */
public class CCTextAreaFragmentNew extends BMBBaseFragment implements ConditionEditable {

    @Bind(R.id.text_area)
    EditText mTextArea;

    @Bind(R.id.switch_required)
    SwitchButton mSwitchRequired;

    ConditionModel conditionModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity stores the model under this same key in showFragment before adding the
        // fragment.
        conditionModel = (ConditionModel) getArguments().getSerializable("CONDITION_MODEL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_cc_text_area_new, container, false);

        ButterKnife.bind(this, layout);

        String oldText = conditionModel.getText();

        if (oldText != null) {
            mTextArea.setText(oldText);
        }

        mTextArea.requestFocus();
        // Applies to the whole activity window and asks for the keyboard to show together with the
        // focused text area.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        mSwitchRequired.setChecked(conditionModel.getRequiredBoolean());
        mSwitchRequired.setOnCheckedChangeListener(new TextAreaRequiredListenerNew(this));

        super.onCreateView(inflater, container, savedInstanceState);

        return layout;
    }

    @Override
    public ConditionModel collectCondition() {
        String text = "";

        Editable editable = mTextArea.getText();

        if (editable != null) {
            // Trimming turns input made only of spaces into an empty text, which the activity's
            // commitResult then rejects with a toast.
            text = editable.toString().trim();
        }

        DebugLog.logInfo("DEVLOGTAG", "CCTextAreaFragment onEditActivityReturn text = " + text);

        conditionModel.setText(text);
        conditionModel.setRequired(mSwitchRequired.isChecked());

        return conditionModel;
    }
}
