/*
 * Grid adapter over a caller-owned list of ConditionModel entries plus one trailing add-new cell.
 * The list size at construction is kept as initialCount, and only cells at or past that index show
 * a delete icon, whose DeleteConditionListener removes by position from the same list. Enabled
 * flags are flipped in place on the models and gathered by getEnabledConditions. Read-only
 * conditions cannot be tapped and use a muted blue background when enabled.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ConditionModel;

import java.util.ArrayList;
import java.util.List;

public class ConditionGridAdapter extends BaseAdapter {

    protected Context context;
    public List<ConditionModel> conditions;
    /**
     * Fixed at construction; later additions or removals do not change it.
     */
    protected int initialCount;

    public ConditionGridAdapter(Context context, List<ConditionModel> conditions) {
        this.context = context;
        this.conditions = conditions;
        initialCount = conditions.size();
    }

    @Override
    public int getCount() {
        // One extra slot for the add-new cell: three conditions give a count of 4, and position 3
        // is the add cell.
        return conditions.size() + 1;
    }

    public void addCondition(ConditionModel condition) {
        conditions.add(condition);
    }

    public List<ConditionModel> getConditions() {
        return conditions;
    }

    public List<ConditionModel> getEnabledConditions() {
        List<ConditionModel> enabledConditions = new ArrayList<ConditionModel>();
        for (ConditionModel condition : conditions) {
            if (condition.isEnabled()) {
                enabledConditions.add(condition);
            }
        }
        return enabledConditions;
    }

    @Override
    public Object getItem(int position) {
        // The add-new position has no model behind it.
        if (position < conditions.size()) {
            return conditions.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 201: condition cell, 202: trailing "add new" cell
        return position < conditions.size() ? 201 : 202;
    }

    /**
     * Read-only conditions are not clickable; the add-new cell always is.
     */
    @Override
    public boolean isEnabled(int position) {
        return position < conditions.size() ? !conditions.get(position).isReadOnly() : true;
    }

    /**
     * False makes the list consult isEnabled for each position.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Stores the inverse of the current flag, so each call flips it, then redraws so the cell
     * colors follow.
     */
    public void toggleEnabled(int position) {
        boolean isDisabled = conditions.get(position).isEnabled();
        conditions.get(position).setEnabled(!isDisabled);
        notifyDataSetChanged();
    }

    /**
     * Reads the model's deletable flag; getView sets icon visibility from initialCount instead.
     */
    public boolean canDelete(int position) {
        return conditions.get(position).isDeletable();
    }

    public boolean isEnabledAt(int index) {
        // Out-of-range indexes, such as the add-new position, give false instead of throwing.
        return index >= conditions.size() ? false : conditions.get(index).isEnabled();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // convertView is not reused, so each cell and its delete listener are built fresh with the
        // current position.
        if (getItemViewType(position) == 201) {
            // normal cell
            view = LayoutInflater.from(context).inflate(R.layout.
                    item_condition_grid_new, parent, false);
            TextView name = (TextView) view.findViewById(R.id.name);
            ImageView delete = (ImageView) view.findViewById(R.id.delete);
            // With initialCount 2, cells 0 and 1 keep an invisible, space-taking icon, and a
            // condition added at index 2 shows one.
            if (position >= initialCount) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.INVISIBLE);
            }
            // After a deletion shifts later items down, notifyDataSetChanged rebuilds every cell
            // with its new position.
            delete.setOnClickListener(new DeleteConditionListener(this, position));

            ConditionModel condition = conditions.get(position);
            name.setText(condition.getText());
            if (condition.isEnabled()) {
                name.setBackgroundResource(R.drawable.btn_bkg_condition_blue);
                name.setTextColor(context.getResources().getColor(R.color.white));
                // Replaces the blue background set above while keeping the white text.
                if (condition.isReadOnly()) {
                    name.setBackgroundResource(R.drawable.btn_bkg_condition_disable_blue);
                }
            } else {
                name.setBackgroundResource(R.drawable.btn_bkg_condition_white);
                name.setTextColor(context.getResources().getColor(R.color.disabled_text_color));
            }
        } else {
            // add new cell
            view = LayoutInflater.from(context).inflate(R.layout.
                    item_condition_grid_add_new, parent, false);
        }
        return view;
    }

}
