/*
 * Renders condition models as grid cells, plus one extra "add" cell when add mode is on, using the
 * condition list and context of the parent adapter that has the same simple name. Each simple cell
 * shows the model's text and a delete button for deletable models. It gets a blue or white
 * background by enabled state and a required marker. Drawing a non-deletable model also rewrites
 * its required flag from its enabled state, so the grid's state changes as cells are drawn.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ConditionModel;

import java.util.List;

public class ConditionGridAdapter extends com.jaltelin.baomingba.core.publish.advanced.ConditionGridAdapter {

    /**
     * When true, the grid reports one more cell than there are conditions, and getView draws that
     * cell with the add layout.
     */
    private boolean addMode = true;
    private int backgroundRes;

    public ConditionGridAdapter(Context context, List<ConditionModel> conditionModels, boolean addMode, int background) {
        super(context, conditionModels);
        this.addMode = addMode;
        this.backgroundRes = background;
    }

    @Override
    public int getCount() {
        // Example: three conditions give four cells in add mode and three otherwise.
        return addMode ? conditions.size() + 1 : conditions.size();
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // 201: simple condition item, otherwise the "add" item
        if (getItemViewType(position) == 201) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_condition_grid_new, parent, false);
            if (backgroundRes != 0)
                v.setBackgroundResource(backgroundRes);
            TextView name = (TextView) v.findViewById(R.id.name);
            ImageView delete = (ImageView) v.findViewById(R.id.delete);
            TextView required = (TextView) v.findViewById(R.id.required_indicator);
            View wrapper = v.findViewById(R.id.item_wrapper);
            v.setBackgroundResource(R.color.white);
            ConditionModel model = conditions.get(position);
            name.setText(model.getText());
            // INVISIBLE rather than GONE keeps the button's space, so deletable and fixed cells
            // keep the same layout.
            if (model.isDeletable())
                delete.setVisibility(View.VISIBLE);
            else delete.setVisibility(View.INVISIBLE);
            // The listener keeps this position; a tap removes the condition at that index from the
            // adapter's list and redraws.
            delete.setOnClickListener(new RemoveItemListener(this, position));
            if (model.isEnabled()) {
                wrapper.setBackgroundResource(R.drawable.btn_bkg_condition_blue);
                name.setTextColor(context.getResources().getColor(R.color.white));
                // Checked after the blue background is set, so read-only items end up with the
                // disabled-blue drawable.
                if (model.isReadOnly())
                    wrapper.setBackgroundResource(R.drawable.btn_bkg_condition_disable_blue);

                name.setText(model.getText());
                // A fixed (non-deletable) item that is switched on becomes required, and one
                // switched off stops being required; deletable items keep their own flag.
                if (!model.isDeletable()) model.setRequired(true);

            } else {
                wrapper.setBackgroundResource(R.drawable.btn_bkg_condition_white);
                name.setTextColor(context.getResources().getColor(R.color.disabled_text_color));
                name.setText(model.getText());
                if (!model.isDeletable()) model.setRequired(false);
            }
            // Reads the flag after the branch above may have changed it, so the marker matches the
            // item's enabled state.
            if (model.getRequiredBoolean()) {
                required.setVisibility(View.VISIBLE);
                required.setTextColor(context.getResources().getColor(R.color.white));
            } else required.setVisibility(View.GONE);
            return v;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_condition_grid_add_new, parent, false);
        return v;
    }
}
