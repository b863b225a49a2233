/*
 * Backs a list of condition rows. getView inflates a row layout only when no recycled view is
 * offered, keeps a ConditionViewHolder in the view's tag, and rebinds that holder to the current
 * position. The adapter keeps the caller's list by reference. The holder reads that list and
 * DeleteClickListener removes items from it directly, so the caller and the rows share one list.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ConditionModel;

import java.util.List;

public class ConditionListAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * 数据来源
     */
    List<ConditionModel> conditions;

    public ConditionListAdapter(Activity activity, List<ConditionModel> conditions) {
        this.activity = activity;
        this.conditions = conditions;
    }

    @Override
    public int getCount() {
        return conditions.size();
    }

    @Override
    public Object getItem(int position) {
        return conditions.get(position);
    }

    public List<ConditionModel> getConditions() {
        return conditions;
    }

    /**
     * This only replaces the list reference, as setConditions does. Neither method calls
     * notifyDataSetChanged, so the caller has to call it before the rows change.
     */
    public void setItems(List<ConditionModel> conditions) {
        this.conditions = conditions;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id moves down by one when an earlier item is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConditionViewHolder holder;

        // The view is inflated without attaching it to the parent, because the list view attaches
        // the returned row itself. Recycled rows reuse the holder from the tag, so findViewById
        // runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_list_condition_item,
                    parent, false);
            holder = new ConditionViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ConditionViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    public void setConditions(List<ConditionModel> conditions) {
        this.conditions = conditions;
    }
}
