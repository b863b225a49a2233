/*
 * List adapter over the option models of a choice condition, where each row shows an editable
 * option text and a delete icon. Rows are recycled through a ViewHolder stored as the view's tag.
 * bindData refreshes text, hint and delete state on every getView call. getOptions returns the
 * backing list itself, so the fragment reads the adapter's current options from it.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.ConditionModel;

import java.util.List;

public class CCSelectionEditAdapter extends DataListAdapter<ConditionModel.OptionModel> {
    public CCSelectionEditAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        // This adapter offers no anchor and always returns null.
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when there is no row to recycle. The tag keeps the holder so later calls
        // skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_cc_selection_edit, parent, false);
            viewHolder = new ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Rebinds on every call because a recycled row may have shown another position.
        viewHolder.bindData(mData.get(position), position);
        return convertView;
    }

    public List<ConditionModel.OptionModel> getOptions() {
        return this.mData;
    }

    /**
     * Callers must call notifyDataSetChanged afterwards for the row to appear, as addEmptyOption
     * does.
     */
    public void addOption(ConditionModel.OptionModel model) {
        this.mData.add(model);
    }

    static class ViewHolder {

        @Bind(R.id.option_text)
        EditText mOptionText;

        @Bind(R.id.delete_icon)
        ImageView mDeleteIcon;

        int position;

        /**
         * Back-reference that lets the holder read the shared list size.
         */
        final CCSelectionEditAdapter adapter;

        public ViewHolder(CCSelectionEditAdapter ccselectionadapter, View view) {
            adapter = ccselectionadapter;
            ButterKnife.bind(this, view);
        }

        public void bindData(ConditionModel.OptionModel optionModel, int position) {
            this.position = position;
            // A null value clears the text so a recycled row does not keep the previous option's
            // text.
            if (optionModel.getValue() != null) {
                mOptionText.setText(optionModel.getValue());
            } else {
                mOptionText.setText("");
            }

            // Hints count from 1: position 0 gets the literal followed by 1, position 2 by 3.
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
         * Shows the disabled icon and removes the click listener, so taps do nothing.
         */
        private void hideDeleteIcon() {
            mDeleteIcon.setImageResource(R.mipmap.condition_delete_disable);
            mDeleteIcon.setOnClickListener(null);
        }
    }
}
