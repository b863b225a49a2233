/*
 * Edits one image-type condition. The condition model comes from a serializable argument, and its
 * text and required flag seed an EditText and a switch. collectCondition writes the trimmed text
 * and the switch state back into that model object and returns it. onCreate must run before the
 * view is built so the model exists.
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

public class CCImageFragment extends BMBBaseFragment implements ConditionEditable {

    @Bind(R.id.image_desc)
    EditText mImage_desc;
    @Bind(R.id.switch_required)
    SwitchButton mSwitchRequired;

    ConditionModel conditionModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument key must match the one used by the code that creates this fragment.
        conditionModel = (ConditionModel) getArguments().getSerializable("CONDITION_MODEL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cc_image, container, false);
        ButterKnife.bind(this, view);

        String text = conditionModel.getText();
        // A null text leaves the field empty rather than showing "null".
        if (null != text) {
            mImage_desc.setText(text);
        }
        mImage_desc.requestFocus();
        // Requesting focus and setting a visible soft input mode opens the keyboard on the
        // description field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        mSwitchRequired.setChecked(conditionModel.getRequiredBoolean());
        mSwitchRequired.setOnCheckedChangeListener(new RequiredSwitchListener(this));

        return view;
    }

    @Override
    public ConditionModel collectCondition() {
        Editable textCh = mImage_desc.getText();
        String newText = "";
        if (null != textCh) {
            // Trimming turns "  photo  " into "photo". An empty field stores "".
            newText = textCh.toString().trim();
        }
        conditionModel.setText(newText);

        // Read from the switch here so the stored flag matches what is shown, whatever the
        // listener did.
        conditionModel.setRequired(mSwitchRequired.isChecked());

        return conditionModel;
    }
}
