/*
 * ExpandListAdapter subclass that shows each ConditionModel in a caller-owned list as a titled
 * row, inflating a new view for each position.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ExpandListAdapter;
import com.jaltelin.baomingba.model.ConditionModel;

import java.util.List;

public class SingleChoiceAdapter extends ExpandListAdapter {

    private Context context;
    private List<ConditionModel> choices;

    public SingleChoiceAdapter(Context context, List<ConditionModel> choices) {
        this.context = context;
        this.choices = choices;
    }

    /**
     * Appends to the shared list, then calls the base class's notifyDataChanged to signal the
     * change.
     */
    public void addChoice(ConditionModel choice) {
        choices.add(choice);
        notifyDataChanged();
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.
                item_single_choice, parent, false);
        TextView title = (TextView) view.findViewById(R.id.choice_title);
        title.setText(choices.get(position).getText());
        return view;
    }

    @Override
    public int getCount() {
        return choices.size();
    }
}
