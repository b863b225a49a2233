/*
 * Adapter that turns a list of conditions into rows of a custom expand list view. The list view
 * calls getCount and createItemView to build its rows. setListView keeps a reference to the view,
 * so that refresh can ask it to rebuild after setConditions has swapped the data. Each row's
 * holder is stored as the view's tag.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.BMBExpandListView;
import com.jaltelin.baomingba.component.customView.ExpandListAdapter;
import com.jaltelin.baomingba.model.ConditionModel;

import java.util.List;

/**
 * One input row per condition of SignUpActivity's form; typing writes the value into the
 * condition through ConditionViewHolder.
 */
class ConditionExpandAdapter extends ExpandListAdapter {
    private final Context context;
    /**
     * The list is held by reference, not copied, so changes the caller makes to it show up on the
     * next refresh.
     */
    private List<ConditionModel> conditions;
    private BMBExpandListView expandListView;

    ConditionExpandAdapter(Context context, List<ConditionModel> conditions) {
        this.context = context;
        this.conditions = conditions;
    }

    /**
     * This only swaps the reference and redraws nothing; call refresh afterwards.
     */
    public void setConditions(List<ConditionModel> conditions) {
        this.conditions = conditions;
    }

    /**
     * Rebuilds the rows once the list view is attached.
     */
    public void refresh() {
        // Before setListView has run there is no view to redraw, so the call does nothing.
        if (expandListView != null) {
            expandListView.refresh();
        }
    }

    @Override
    public void setListView(BMBExpandListView lv) {
        super.setListView(lv);
        this.expandListView = lv;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view builds no rows instead of failing.
        return conditions == null ? 0 : conditions.size();
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_condition_input, parent, false);
        ConditionViewHolder holder = new ConditionViewHolder(view, context);
        // Only the first row gets true; with three conditions, position 0 is passed true and
        // positions 1 and 2 are passed false.
        holder.bind(position == 0, conditions.get(position));
        // The holder is tagged onto the row view so that it can be found from the row later.
        view.setTag(holder);
        return view;
    }
}
