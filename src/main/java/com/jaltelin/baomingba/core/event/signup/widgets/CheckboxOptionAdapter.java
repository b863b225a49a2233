/*
 * Adapts a condition's option list into checkbox rows for a ListView. Each row's checked look
 * comes from the ListView's own checked positions, not from the model. The model can be swapped
 * through setModel; the caller then has to call notifyDataSetChanged for the list to redraw. Ids
 * are positions and are reported as stable, which is what lets the ListView hand back checked ids.
 */
package com.jaltelin.baomingba.core.event.signup.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.model.ConditionModel;

public class CheckboxOptionAdapter extends BaseAdapter{
    private Context context;
    private ConditionModel model;

    public Context getContext() {
        return context;
    }

    public CheckboxOptionAdapter(ConditionModel model, Context context) {
        this.context = context;
        this.model = model;
    }
    @Override
    public int getCount() {
        // A null model or a null option list counts as zero rows, so the adapter can be attached
        // before any model is bound.
        if (model == null || model.getOptions() == null) {
            return 0;
        } else {
            return model.getOptions().size();
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public void setModel(ConditionModel model) {
        this.model = model;
    }

    @Override
    public Object getItem(int position) {
        return model.getOptions().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position; SignupWidgetCheckbox.collectValue casts checked ids back to
        // positions and relies on this.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = LayoutInflater.from(context)
            .inflate(R.layout.item_condition_checkbox_option,parent,false);

        }
        ImageView checkbox = (ImageView)convertView.findViewById(R.id.checkbox);
        TextView label = (TextView)convertView.findViewById(R.id.text);
        ConditionModel.OptionModel option = (ConditionModel.OptionModel) getItem(position);
        // The parent must be a ListView, because the row's selected state is read from its checked
        // positions.
        checkbox.setSelected(((ListView)parent).isItemChecked(position));
        label.setText(option.getValue());
        return convertView;
    }
}
