package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.DataListAdapter;
import com.jaltelin.baomingba.model.ConditionModel$OptionModel;

import java.util.List;

/**
 * List adapter for the editable options of a radio or checkbox condition, one row per option.
 */
public class CCSelectionEditAdapter extends DataListAdapter<ConditionModel$OptionModel> {
    public CCSelectionEditAdapter(Context context) {
        super(context);
    }

    @Override
    public String getLastAnchor() {
        // Always null, so this adapter supplies no anchor for paging.
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CCSelectionEditAdapter$ViewHolder viewHolder;
        // Rows are recycled. The holder is created once per inflated view and kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_cc_selection_edit, parent, false);
            viewHolder = new CCSelectionEditAdapter$ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CCSelectionEditAdapter$ViewHolder) convertView.getTag();
        }

        viewHolder.bindData(mData.get(position), position);
        return convertView;
    }

    public List<ConditionModel$OptionModel> getOptions() {
        // Returns the adapter's own list, not a copy, so callers share any later edits.
        return this.mData;
    }

    public void addOption(ConditionModel$OptionModel model) {
        // The caller must call notifyDataSetChanged() afterwards for the new row to appear.
        this.mData.add(model);
    }
}
