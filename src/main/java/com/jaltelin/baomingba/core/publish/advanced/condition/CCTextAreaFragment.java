/*
 * Edits a multi-line text condition read from a serializable argument. The view seeds the text
 * area and required switch from it and opens the keyboard on the text area. collectCondition
 * writes the trimmed text and switch state back into the same object and returns it.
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

public class CCTextAreaFragment extends BMBBaseFragment implements ConditionEditable {
    @Bind(R.id.text_area)
    EditText mTextArea;
    @Bind(R.id.switch_required)
    SwitchButton mSwitchRequired;

    ConditionModel condition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        condition = (ConditionModel) this.getArguments().getSerializable("CONDITION_MODEL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View v = inflater.inflate(R.layout.fragment_cc_text_area, group, false);
        ButterKnife.bind(this, v);

        String s = this.condition.getText();
        // A null text leaves the area empty instead of showing "null".
        if (null != s)
            this.mTextArea.setText(s);

        this.mTextArea.requestFocus();
        // Focus plus a visible soft input mode opens the keyboard as soon as the editor appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        this.mSwitchRequired.setChecked(condition.getRequiredBoolean());
        this.mSwitchRequired.setOnCheckedChangeListener(new TextAreaRequiredListener(this));
        // The base class's return value is not used. The view inflated above is the one returned.
        super.onCreateView(inflater, group, bundle);
        return v;
    }

    @Override
    public ConditionModel collectCondition() {

        Editable text = this.mTextArea.getText();
        String newText = "";
        if (null != text) {
            // Trimming removes leading and trailing blank lines and spaces. An empty area stores
            // "".
            newText = text.toString().trim();
        }
        DebugLog.logInfo("DEVLOGTAG", (new StringBuilder()).append("CCTextAreaFragment onEditActivityReturn text = ").append(newText).toString());
        this.condition.setText(newText);

        // Read from the switch so the stored flag matches what is shown.
        this.condition.setRequired(this.mSwitchRequired.isChecked());

        return condition;
    }

}
