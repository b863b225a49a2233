package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ConditionModel$OptionModel;

/**
 * Holds the views of one option row, its current position and the adapter that owns it.
 */
class CCSelectionEditAdapter$ViewHolder {

    @Bind(R.id.option_text)
    EditText mOptionText;

    @Bind(R.id.delete_icon)
    ImageView mDeleteIcon;

    int position;

    final CCSelectionEditAdapter adapter;

    public CCSelectionEditAdapter$ViewHolder(CCSelectionEditAdapter ccselectionadapter, View view) {
        adapter = ccselectionadapter;
        ButterKnife.bind(this, view);
    }

    public void bindData(ConditionModel$OptionModel optionModel, int position) {
        // The position is updated on every bind because recycled rows move between options.
        this.position = position;
        if (optionModel.getValue() != null) {
            mOptionText.setText(optionModel.getValue());
        } else {
            mOptionText.setText("");
        }

        // Options are numbered from 1 in the hint, so position 0 shows "选项1".
        mOptionText.setHint((new StringBuilder()).append("选项").append(position + 1).toString());
        mOptionText.setFocusable(true);

        mOptionText.addTextChangedListener(new OptionTextWatcher(this));
        // At least two options must remain, so deleting is only possible above that.
        if (adapter.mData.size() > 2) {
            mDeleteIcon.setImageResource(R.mipmap.condition_delete);
            mDeleteIcon.setOnClickListener(new RemoveSelectionListener(this));
        } else {
            hideDeleteIcon();
        }
    }

    /**
     * Shows the disabled icon and drops the click listener, so a recycled row cannot delete below
     * the minimum.
     */
    private void hideDeleteIcon() {
        mDeleteIcon.setImageResource(R.mipmap.condition_delete_disable);
        mDeleteIcon.setOnClickListener(null);
    }
}
