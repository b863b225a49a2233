/*
 * Edits a single-line text condition taken from a serializable argument. The view seeds the
 * required switch and the text input from the condition. The switch listener writes the flag into
 * the condition as it changes. collectCondition stores the trimmed text and the switch state,
 * marks the condition enabled, and returns the same object.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.prototype.BMBBaseFragment;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.utils.DebugLog;

public class CCSimpleTextFragment extends BMBBaseFragment implements CompoundButton.OnCheckedChangeListener, ConditionEditable {
    @Bind(R.id.item_description)
    EditText mSimpleTextInput;
    @Bind(R.id.switch_required)
    SwitchButton mSwitchRequired;

    private ConditionModel condition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        condition = (ConditionModel) getArguments().getSerializable("CONDITION_MODEL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cc_simple_text, container, false);
        ButterKnife.bind(this, view);
        // The switch is checked before the listener is attached, so the seed value does not
        // trigger onCheckedChanged.
        mSwitchRequired.setChecked(condition.getRequiredBoolean());
        mSwitchRequired.setOnCheckedChangeListener(this);

        // A null text is shown as an empty field.
        mSimpleTextInput.setText(null == condition.getText() ? "" : condition.getText());

        return view;
    }

    @Override
    public ConditionModel collectCondition() {
        Editable text = this.mSimpleTextInput.getText();
        String newText = "";
        if (null != text) {
            // Trimming turns " name " into "name". An empty field stores "".
            newText = text.toString().trim();
        }
        DebugLog.logInfo("DEVLOGTAG", (new StringBuilder()).append("CCSimpleTextFragment onEditActivityReturn text = ").append(newText).toString());
        this.condition.setText(newText);

        this.condition.setRequired(this.mSwitchRequired.isChecked());
        // Among the editors here, only this one sets enabled to true, and it does so on every
        // collect.
        this.condition.setEnabled(true);

        return condition;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only the required switch is handled. Other ids fall through without effect.
        switch (button.getId()) {
            case R.id.switch_required:
                this.condition.setRequired(checked);
                break;
        }
    }
}
